/*
 * Tests of the message tab: message order, paging from the footer, pull to refresh and opening an
 * order from a row. openMessages opens the main screen as zhangsan, switches to the tab and keeps
 * its XListView in list, which the other helpers read and drive. ids skips the adapter's header
 * row and last row, and open clicks a row and builds the activity started from its recorded
 * intent.
 */
package com.dortatix.yanzhengqi.main;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.activity.newpackage.GoodsOrderDetailActivity;
import com.dortatix.yanzhengqi.activity.newpackage.MerchantDetailActivity;
import com.dortatix.yanzhengqi.fragments.MessageFragment;
import com.dortatix.yanzhengqi.mobles.bean.MessageBean;
import com.dortatix.yanzhengqi.view.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The message tab: newest first, paging by the id cursor, pull to refresh, and opening an order. */
public class MessageTabTest extends MainScreenBase {

    /**
     * Set by openMessages before any other helper uses it.
     */
    private XListView list;

    private XListView openMessages() throws Exception {
        openMain("zhangsan", "m1");
        tap(R.id.tv_message);
        list = (XListView) tabView(MessageFragment.class).findViewById(R.id.list);
        waitFor(() -> ids().size() > 0);
        return list;
    }

    /** The ids of the messages shown, top to bottom (row 0 is the pull-to-refresh header). */
    private List<String> ids() {
        ListAdapter adapter = list.getAdapter();
        List<String> ids = new ArrayList<>();
        // Rows run from 1 to count-2, leaving out the header at row 0 and the footer as the last
        // row.
        for (int i = 1; i < adapter.getCount() - 1; i++) ids.add(((MessageBean) adapter.getItem(i)).getId());
        return ids;
    }

    private void loadMore() {
        // Clicking the footer hint asks for the next page.
        list.findViewById(R.id.xlistview_footer_hint).performClick();
    }

    private void pullDown() {
        long t = SystemClock.uptimeMillis();
        // Touching at y 10 and dragging down to 400 pulls the header out by 390 pixels, and
        // releasing there asks the list to refresh.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 400},
                {MotionEvent.ACTION_UP, 400}}) {
            // Each event uses t as both down and event time and keeps x at 100.
            MotionEvent e = MotionEvent.obtain(t, t, step[0], 100, step[1], 0);
            list.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Taps the row and starts the screen it asks for, as Android would. */
    private <T extends Activity> T open(int row, Class<T> screen) {
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String orderNoShown(Activity detail) {
        return ((TextView) detail.findViewById(R.id.tv_order_no)).getText().toString();
    }

    @Test
    public void messagesNewestFirstPagedByIdUntilNoneAreLeft() throws Exception {
        openMessages();
        // The first page holds ten messages, highest id first.
        assertEquals(Arrays.asList("114", "113", "112", "111", "110", "109", "108", "107", "106", "105"), ids());
        loadMore();
        waitFor(() -> ids().size() > 10);
        // The second page continues below 105 and holds the four left.
        assertEquals(Arrays.asList("104", "103", "102", "101"), ids().subList(10, 14));
        loadMore();
        TextView footer = (TextView) list.findViewById(R.id.xlistview_footer_hint);
        // A third request finds nothing; the footer returns to its idle text and the count stays
        // 14.
        waitFor(() -> "加载更多".equals(footer.getText().toString()));
        assertEquals(14, ids().size());

        addUnreadMessage("115", "1", "G202400001001");
        pullDown();
        // Refreshing reloads from the top: the new 115 comes first and the list is cut back to one
        // page of ten.
        waitFor(() -> "115".equals(ids().get(0)));
        assertEquals(10, ids().size());
    }

    @Test
    public void aGoodsMessageOpensTheGoodsOrderAndAnotherTheMerchantOrder() throws Exception {
        openMessages();
        // Row 2 is message 113, a goods order, and row 1 is 114, an in-store order, since row 0 is
        // the header.
        Activity goods = open(2, GoodsOrderDetailActivity.class);
        waitFor(() -> "订单编号: G202400001001".equals(orderNoShown(goods)));
        Activity pay = open(1, MerchantDetailActivity.class);
        waitFor(() -> "订单编号: P202400001002".equals(orderNoShown(pay)));
    }
}
