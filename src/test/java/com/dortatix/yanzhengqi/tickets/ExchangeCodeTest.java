/*
 * Drives the exchange-code screens in Robolectric: each test logs in, opens a screen, acts on its
 * views, follows every activity it starts, and checks the texts shown against the backend data
 * read through server.data(). next() polls with waitFor until an Intent naming a component has
 * been started, and open() asserts that Intent names the expected activity before building it, so
 * the two are always called as a pair in that order. Rows of an XListView are read through the
 * adapter it wraps, so header and footer views never count as rows.
 */
package com.dortatix.yanzhengqi.tickets;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dortatix.yanzhengqi.AppTest;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.activity.newpackage.ExchangeCodeActivity;
import com.dortatix.yanzhengqi.activity.newpackage.ExchangeCodeSuceessActivity;
import com.dortatix.yanzhengqi.activity.newpackage.GoodsOrderDetailActivity;
import com.dortatix.yanzhengqi.activity.newpackage.MainActivity;
import com.dortatix.yanzhengqi.activity.newpackage.PiaoTicketActivity;
import com.dortatix.yanzhengqi.activity.newpackage.SearchExchangeCodeActivity;
import com.dortatix.yanzhengqi.mobles.bean.IconBean;
import com.dortatix.yanzhengqi.utils.Zxing.CaptureActivity;
import com.dortatix.yanzhengqi.view.XListView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Exchange codes: redeeming one, and the merchant's list of redeemed codes with its search. */
public class ExchangeCodeTest extends AppTest {

    private Intent next() throws Exception {
        // A one-element array lets the lambda hand the found Intent back, because a local captured
        // by a lambda must be effectively final.
        final Intent[] n = new Intent[1];
        // Screens only: the main screen's permission request may come in between.
        waitFor(() -> (n[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && n[0].getComponent() != null);
        return n[0];
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails on the wrong screen before building it; intent.getComponent() is never null here
        // because next() skips Intents without a component.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views exist when it
        // is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        // The id must name a TextView in the screen's layout, or the cast or the null view throws.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The code screen as a user reaches it: the main screen's 验券 opens the scanner, whose 兑换码 opens it. */
    private ExchangeCodeActivity fromMainScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final GridView[] grid = new GridView[1];
        // Polls until the home grid is found and holds more than two items, since the grid is
        // filled after the screen starts.
        waitFor(() -> (grid[0] = main.findViewById(R.id.gl_content_home)) != null && grid[0].getCount() > 2);
        for (int i = 0; i < grid[0].getCount(); i++) {
            // Clicks every item named 验券, passing the position as both position and id and no
            // view.
            if ("验券".equals(((IconBean) grid[0].getItemAtPosition(i)).name)) grid[0].performItemClick(null, i, i);
        }
        CaptureActivity scanner = open(CaptureActivity.class, next());
        // btn_right on the scanner is the way to the code screen; the scanner is expected to
        // finish itself rather than stay below it.
        scanner.findViewById(R.id.btn_right).performClick();
        assertTrue(scanner.isFinishing());
        return open(ExchangeCodeActivity.class, next());
    }

    /** Types the code, taps 兑换 and 确定 in the confirm popup. */
    private static ExchangeCodeActivity redeem(String code) {
        // A code screen built directly, without passing through the main screen and the scanner.
        return redeem(Robolectric.buildActivity(ExchangeCodeActivity.class).setup().get(), code);
    }

    private static ExchangeCodeActivity redeem(ExchangeCodeActivity screen, String code) {
        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
        screen.findViewById(R.id.tv_exchange).performClick();
        // The confirm popup is taken as the application's latest popup window, so this must run
        // right after tv_exchange has shown it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.commit_ok).performClick();
        return screen;
    }

    private static ListAdapter rows(XListView list) {
        // The list's adapter is a HeaderViewListAdapter; unwrapping it gives counts and positions
        // of data rows only.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static String codeOfRow(XListView list, int row) {
        // Builds the row's view afresh (no view to reuse) and reads its ticket_code text.
        return ((TextView) rows(list).getView(row, null, list).findViewById(R.id.ticket_code)).getText().toString();
    }

    private static void pullDown(XListView list) {
        // All three events share one timestamp; only their order and positions matter to the list.
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Drags from y 10 to y 600, a 590-pixel pull that the list takes as a refresh, as the
        // history test shows by its count going back to one page.
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 600, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    /**
     * A linear search of the stored codes by ticketNo; it returns the stored object itself, so
     * changes to it change the backend data, and null when no code matches.
     */
    private JsonObject code(String ticketNo) {
        for (JsonElement c : server.data().getAsJsonArray("exchangeCodes")) {
            if (ticketNo.equals(c.getAsJsonObject().get("ticketNo").getAsString())) return c.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void redeemingACodeShowsTheGoodsAndOpensItsOrder() throws Exception {
        loginAs("zhangsan", "m1");
        redeem(fromMainScreen(), "EX10010002");
        ExchangeCodeSuceessActivity done = open(ExchangeCodeSuceessActivity.class, next());
        JsonObject code = code("EX10010002");
        // Redeeming records the merchant that redeemed the code.
        assertEquals("m1", code.get("actMerId").getAsString());
        assertEquals("双人套餐兑换券", text(done, R.id.name));
        assertEquals("128.00", text(done, R.id.amount));
        assertEquals("激活码:EX10010002", text(done, R.id.ticket_code));
        assertEquals("适用商家:老街小吃店", text(done, R.id.merchant_name));
        // The validity line is built from the stored start and end times, so the expected text
        // follows the data.
        assertEquals("使用时间:" + code.get("startTime").getAsString() + "~" + code.get("endTime").getAsString(),
                text(done, R.id.validity));

        done.findViewById(R.id.tv_goto_goods_order).performClick();
        GoodsOrderDetailActivity order = open(GoodsOrderDetailActivity.class, next());
        // The order detail loads after the screen opens, hence the wait for its number.
        waitFor(() -> "订单编号: G202400001006".equals(text(order, R.id.tv_order_no)));

        // A second trip from the main screen to the code screen, whose btn_right opens the history
        // of redeemed codes.
        fromMainScreen().findViewById(R.id.btn_right).performClick();
        XListView list = open(PiaoTicketActivity.class, next()).findViewById(R.id.list);
        // The code just redeemed is the newest, so it must be the first row.
        waitFor(() -> rows(list).getCount() > 0 && "激活码:EX10010002".equals(codeOfRow(list, 0)));
    }

    @Test
    public void emptyAndUnknownCodesAreRefused() throws Exception {
        loginAs("zhangsan", "m1");
        redeem("");
        // An empty code is refused at once, without a request, so no wait is needed.
        assertEquals("兑换码不能为空", ShadowToast.getTextOfLatestToast());
        redeem("EX404");
        // An unknown code is refused by the backend, whose answer comes later, hence the wait.
        waitFor(() -> "兑换码不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal may start a screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void redeemedCodesComeTenAPageWithLoadMoreRefreshAndSearch() throws Exception {
        JsonArray codes = server.data().getAsJsonArray("exchangeCodes");
        // Ten copies of EX10010001 with ticketNo EX10090000 to EX10090009; the one-digit suffix
        // keeps both the numbers and the times well formed only while i stays below 10.
        for (int i = 0; i < 10; i++) {
            JsonObject extra = code("EX10010001").deepCopy();
            extra.addProperty("ticketNo", "EX1009000" + i);
            // Seconds 00 to 09: EX10090000 has the earliest time of the copies, so in a
            // newest-first list it comes last.
            extra.addProperty("actTime", "2020-01-01 10:00:0" + i);
            codes.add(extra);
        }
        loginAs("zhangsan", "m1");
        ExchangeCodeActivity exchange = Robolectric.buildActivity(ExchangeCodeActivity.class).setup().get();
        exchange.findViewById(R.id.btn_right).performClick();
        PiaoTicketActivity history = open(PiaoTicketActivity.class, next());
        XListView list = history.findViewById(R.id.list);
        // The first page holds exactly ten rows.
        waitFor(() -> rows(list).getCount() == 10);
        assertEquals("激活码:EX10010001", codeOfRow(list, 0));

        // A load-more tap while the backend fails must not advance the page.
        whileBackendFails(() -> list.findViewById(R.id.xlistview_footer_hint).performClick());
        // the next load-more asks for the failed page again
        list.findViewById(R.id.xlistview_footer_hint).performClick();
        // The retried page adds two rows, twelve in all, and the last of them, at index 11, is the
        // copy with the earliest time.
        waitFor(() -> rows(list).getCount() == 12);
        assertEquals("激活码:EX10090000", codeOfRow(list, 11));
        pullDown(list);
        // A refresh starts again from the first page, so the list goes back to ten rows.
        waitFor(() -> rows(list).getCount() == 10);

        history.findViewById(R.id.rl_search).performClick();
        SearchExchangeCodeActivity search = open(SearchExchangeCodeActivity.class, next());
        EditText query = search.findViewById(R.id.search_query);
        query.setText("EX10010005");
        // The search runs on the keyboard's search action, not on a button.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        XListView found = search.findViewById(R.id.merchantList);
        waitFor(() -> rows(found).getCount() == 1);
        View row = rows(found).getView(0, null, found);
        assertEquals("激活码:EX10010005", ((TextView) row.findViewById(R.id.ticket_code)).getText().toString());
        // Each result row names the checker who redeemed the code.
        assertEquals("验票人：王五", ((TextView) row.findViewById(R.id.act_mer_user)).getText().toString());
    }

    @Test
    public void searchRefusesEmptyTextAndShowsTheEmptyViewForACodeNotRedeemedHere() throws Exception {
        loginAs("zhangsan", "m1");
        SearchExchangeCodeActivity search = Robolectric.buildActivity(SearchExchangeCodeActivity.class).setup().get();
        EditText query = search.findViewById(R.id.search_query);
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Empty search text is refused at once with a toast.
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());

        query.setText("EX20010001"); // redeemed at m2
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // For merchant m1 a code redeemed elsewhere finds nothing, so the empty view shows and the
        // list stays at zero rows.
        waitFor(() -> search.findViewById(R.id.lins_mer_order_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, rows((XListView) search.findViewById(R.id.merchantList)).getCount());
    }
}
