/*
 * Tests of the main screen's home tab under Robolectric, run against server data that each test
 * can edit through server.data() and account(...). Each test opens the main screen with openMain,
 * drives views by id and uses waitFor until asynchronous loads reach text fields, the grid or a
 * toast. After server data is edited, the tests reload the home tab with revisitHome so the new
 * values are fetched. The date tests start CalenDarActivity from the recorded start request, pick
 * dates in its DatePickerDialog and hand its result back to the main screen with receiveResult.
 */
package com.dortatix.yanzhengqi.main;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.ListView;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.activity.newpackage.CalenDarActivity;
import com.dortatix.yanzhengqi.activity.newpackage.MerchantInfoActivity;
import com.dortatix.yanzhengqi.activity.newpackage.MicrocodeActitity;
import com.dortatix.yanzhengqi.activity.newpackage.RefundListActivity;
import com.dortatix.yanzhengqi.activity.newpackage.SendRefundActivity;
import com.dortatix.yanzhengqi.activity.newpackage.SettingActivity;
import com.dortatix.yanzhengqi.fragments.HomeNewFragment;
import com.dortatix.yanzhengqi.utils.Zxing.CaptureActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: figures, the permission grid, its items, and the date range and order type. */
public class HomeTabTest extends MainScreenBase {

    /** Leaves the home tab and comes back, which reloads it. */
    private void revisitHome() {
        // Switching to the message tab and back to home makes the home tab fetch again, so edits
        // made to the server data are picked up.
        tap(R.id.tv_message);
        tap(R.id.tv_goto_home);
    }

    @Test
    public void homeTabShowsTodaysFiguresTheGridAndTheUnreadCount() throws Exception {
        openMain("zhangsan", "m1");
        // The order count reads "0" until the fetch answers, so waiting for any other value means
        // today's figures have arrived before the assertions below read them.
        waitFor(() -> !"0".equals(text(R.id.tv_today_order_num)));
        assertEquals("老街小吃店", text(R.id.merchant_name));
        assertEquals("今天", text(R.id.tv_calendar));
        assertEquals("全部订单", text(R.id.tv_pay_type));
        assertEquals("3", text(R.id.tv_today_order_num));
        assertEquals("¥332.00", text(R.id.tv_today_all_price));
        // The unread badge fills from its own request, so it needs its own wait; unreadBadge gives
        // "" while the badge is hidden.
        waitFor(() -> "6".equals(unreadBadge()));
        // For zhangsan all nine items appear in this order, and gridItemsOpenTheirScreensOrTabs
        // clicks them by these same positions.
        assertEquals(Arrays.asList("消息", "收款码", "验券", "发起退款", "商品退款", "订单管理", "结算记录", "商户信息", "设置"),
                gridNames());
    }

    @Test
    public void gridShowsWhatThePermissionsAllow() throws Exception {
        openMain("lisi", "m2");
        // Account lisi starts with six items.
        waitFor(() -> gridNames().size() == 6);
        assertEquals(Arrays.asList("消息", "收款码", "验券", "商品退款", "订单管理", "设置"), gridNames());

        // After these three flags change on U002, the grid goes from six items to eight: one item
        // drops out and three appear, as the two lists show.
        account("U002").addProperty("refundStatus", "0");
        account("U002").addProperty("settlementStatus", "0");
        account("U002").addProperty("refundGoodsStatus", "1");
        revisitHome();
        waitFor(() -> gridNames().size() == 8);
        assertEquals(Arrays.asList("消息", "收款码", "验券", "发起退款", "订单管理", "结算记录", "商户信息", "设置"), gridNames());

        // An empty refundStatus counts as a missing setting: a toast reports it and the grid keeps
        // its previous eight items.
        account("U002").addProperty("refundStatus", "");
        revisitHome();
        waitFor(() -> "缺少是否禁用权限设置".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(8, gridNames().size());
    }

    @Test
    public void gridItemsOpenTheirScreensOrTabs() throws Exception {
        openMain("zhangsan", "m1");
        // One entry per grid position, in gridNames order: an Integer is the pager page the item
        // switches to, and a Class is the activity it starts.
        Object[] targets = {1, MicrocodeActitity.class, CaptureActivity.class, SendRefundActivity.class,
                RefundListActivity.class, 2, 3, MerchantInfoActivity.class, SettingActivity.class};
        GridView grid = (GridView) main.findViewById(R.id.gl_content_home);
        ShadowActivity shadow = shadowOf(main);
        // Drops activities started while the main screen opened, so getNextStartedActivity below
        // returns the one started by the click just made.
        shadow.clearNextStartedActivities();
        for (int i = 0; i < targets.length; i++) {
            // getView builds the row for position i, and performItemClick passes it to the grid's
            // item listener with position and id both set to i.
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            settle();
            if (targets[i] instanceof Integer) {
                assertEquals(gridNames().get(i), targets[i], pager().getCurrentItem());
                // After returning home the grid is looked up again, because the view held from
                // before the tab switch may no longer be the one shown.
                tap(R.id.tv_goto_home);
                grid = (GridView) main.findViewById(R.id.gl_content_home);
            } else {
                assertEquals(((Class<?>) targets[i]).getName(), shadow.getNextStartedActivity().getComponent().getClassName());
            }
        }

        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, clicking the settings item at position 8 only shows the
        // no-network toast and starts no activity.
        shadowOf(cm).setActiveNetworkInfo(null);
        grid.performItemClick(grid.getAdapter().getView(8, null, grid), 8, 8);
        assertEquals("网络无连接，请查看网络设置", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivity());
    }

    // ------------------------------------------------------------------ date range and order type

    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Calendar.add rolls back across month and year ends, so daysAgo(3) on the 1st of a 31-day
     * month gives the 29th, formatted as yyyy-MM-dd.
     */
    private static String daysAgo(int n) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -n);
        return DAY.format(c.getTime());
    }

    /**
     * Clicking the field opens a DatePickerDialog; the day is parsed back into a Calendar because
     * updateDate takes year, zero-based month and day, and idling the looper lets the date
     * listener write the field.
     */
    private static void pickDate(CalenDarActivity cal, int fieldId, String day) throws Exception {
        cal.findViewById(fieldId).performClick();
        Calendar c = Calendar.getInstance();
        c.setTime(DAY.parse(day));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the calendar from the home tab's date area. */
    private CalenDarActivity openCalendar() {
        // The date area starts the calendar for a result, and the request is kept so its intent
        // can route the answer back later.
        main.findViewById(R.id.lins_calendar).performClick();
        request = shadowOf(main).getNextStartedActivityForResult();
        // Robolectric only records the start, so the test builds CalenDarActivity itself from the
        // recorded intent.
        return Robolectric.buildActivity(CalenDarActivity.class, request.intent).setup().get();
    }

    /**
     * Set by openCalendar and used when the calendar's result is delivered to the main screen.
     */
    private ShadowActivity.IntentForResult request;

    @Test
    public void pickedRangeAndTypeShowTheirFigures() throws Exception {
        openMain("zhangsan", "m1");
        waitFor(() -> !"0".equals(text(R.id.tv_today_order_num)));
        CalenDarActivity cal = openCalendar();
        // The range runs from three days ago to yesterday; for type row 0 the server data gives
        // two orders worth ¥123.50.
        pickDate(cal, R.id.tv_start_date, daysAgo(3));
        pickDate(cal, R.id.tv_end_date, daysAgo(1));
        ListView types = (ListView) cal.findViewById(R.id.lv_type);
        assertEquals(2, types.getAdapter().getCount());
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        cal.findViewById(R.id.btn_right).performClick();

        assertEquals(CalenDarActivity.RESULT_OK, shadowOf(cal).getResultCode());
        // Results are not passed back automatically; receiveResult hands the calendar's code and
        // intent to the main screen under the original request.
        shadowOf(main).receiveResult(request.intent, shadowOf(cal).getResultCode(), shadowOf(cal).getResultIntent());
        waitFor(() -> "¥123.50".equals(text(R.id.tv_today_all_price)));
        assertEquals("当面付订单", text(R.id.tv_pay_type));
        // The label joins start and end with "~".
        assertEquals(daysAgo(3) + "~" + daysAgo(1), text(R.id.tv_calendar));
        assertEquals("2", text(R.id.tv_today_order_num));

        // the type stays while the stand-in still offers it, and falls back to all orders when not
        revisitHome();
        assertEquals("当面付订单", text(R.id.tv_pay_type));
        // Only the second type is kept, so the type picked earlier at row 0 is no longer offered;
        // on the next reload the label falls back to all orders and the total becomes ¥289.50.
        JsonArray onlyGoods = new JsonArray();
        onlyGoods.add(server.data().getAsJsonArray("homeTypes").get(1));
        server.data().add("homeTypes", onlyGoods);
        revisitHome();
        waitFor(() -> "全部订单".equals(text(R.id.tv_pay_type)) && "¥289.50".equals(text(R.id.tv_today_all_price)));
    }

    @Test
    public void calendarRefusesAStartAfterTheEnd() throws Exception {
        openMain("zhangsan", "m1");
        CalenDarActivity cal = openCalendar();
        // Only the end is set, two days back; the start keeps its default, which this test expects
        // to lie after that end.
        pickDate(cal, R.id.tv_end_date, daysAgo(2));
        cal.findViewById(R.id.btn_right).performClick();
        assertEquals("开始日期不能晚于结束日期", ShadowToast.getTextOfLatestToast());
        // The calendar stays open so the dates can be corrected.
        assertEquals(false, cal.isFinishing());
    }

    /** An answer of the wrong shape is told as a failed request, not a crash. */
    @Test
    public void answerOfTheWrongShapeIsToldAsAFailure() throws Exception {
        // homeTypes becomes a plain string where an array is read, and the screen reports it with
        // the same toast as a failed request.
        server.data().addProperty("homeTypes", "当面付");
        openMain("zhangsan", "m1");
        waitFor(() -> "网络无连接，请查看网络设置".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aHomeTabTheSystemRecreatedStillSwitchesTabs() throws Exception {
        openMain("zhangsan", "m1");
        // recreate destroys the activity and builds a new one, so main must be pointed at the new
        // instance.
        controller.recreate();
        main = controller.get();
        settle();
        // the home tab restored through the empty constructor, and the new one
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeNewFragment) {
                // Going back to page 0 first means reaching page 1 afterwards proves this
                // fragment's call did the switch.
                tap(R.id.tv_goto_home);
                ((HomeNewFragment) f).loginDialog(0); // 消息
                settle();
                assertEquals(1, pager().getCurrentItem());
            }
        }
    }
}
