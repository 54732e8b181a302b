/*
 * Drives the order tab of MainActivity under Robolectric and checks its two order lists against
 * the backing data in server.data(). openOrders logs in, opens the tab and waits until the
 * OrderListFragment has a view; that view is stored in orders, and every helper that looks up
 * controls by id reads it, so openOrders must run first. Other helpers grow the data, read order
 * numbers out of XListView rows while skipping the pull header and the footers, trigger load-more
 * and pull-to-refresh, and fill in the filter popup with its two date pickers. The tests cover
 * paging, filtering and the empty panel, opening details, shipping across two screens, search, and
 * a load-more retried after a failure.
 */
package com.dortatix.yanzhengqi.orders;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dortatix.yanzhengqi.AppTest;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.activity.newpackage.DeliverActivity;
import com.dortatix.yanzhengqi.activity.newpackage.DeliverSendActivity;
import com.dortatix.yanzhengqi.activity.newpackage.GoodsOrderDetailActivity;
import com.dortatix.yanzhengqi.activity.newpackage.MainActivity;
import com.dortatix.yanzhengqi.activity.newpackage.SearchOrderListActivity;
import com.dortatix.yanzhengqi.fragments.OrderListFragment;
import com.dortatix.yanzhengqi.mobles.bean.OrderDetailBean;
import com.dortatix.yanzhengqi.view.XListView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order tab's two lists (到店 and 商品 orders), their filter popups, the order search, shipping. */
public class OrderListTest extends AppTest {

    /**
     * Kept so tests can pause and resume MainActivity, as when another screen covers it and later
     * closes.
     */
    ActivityController<MainActivity> mainController;
    MainActivity main;
    /**
     * Root view of the order fragment. openOrders sets it, and it stays null until then.
     */
    View orders;

    /** Logs in as zhangsan with merchant m1 and opens the order tab. */
    void openOrders() throws Exception {
        loginAs("zhangsan", "m1");
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        // The fragment's view can appear only after this click has been handled, so the loop below
        // polls rather than reading the view at once.
        main.findViewById(R.id.tv_order).performClick();
        waitFor(() -> {
            // Checks every attached fragment and keeps the last OrderListFragment that already has
            // a view.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof OrderListFragment && f.getView() != null) orders = f.getView();
            }
            return orders != null;
        });
    }

    /** Adds n copies of the stand-in's first record of the list, under new numbers. */
    void addCopies(String array, int n) {
        // Changes the array held in server.data() in place, so the next list request already sees
        // the copies.
        JsonArray records = server.data().getAsJsonArray(array);
        for (int i = 0; i < n; i++) {
            // deepCopy keeps the first record unchanged when the copy gets new keys. With n = 3
            // the added records get recordIds 9000 to 9002 and orderNos X900000000 to X900000002.
            JsonObject r = records.get(0).getAsJsonObject().deepCopy();
            r.addProperty("recordId", "900" + i);
            r.addProperty("orderNo", "X90000000" + i);
            records.add(r);
        }
    }

    /** The view of order row i (the pull header is row 0 of the ListView). */
    static View row(XListView list, int i) {
        // Position i + 1 skips the header. Asking the adapter for a new view works whether or not
        // the row is laid out on screen.
        return list.getAdapter().getView(i + 1, null, list);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The order numbers the rows show. */
    static List<String> shown(XListView list) {
        List<String> nos = new ArrayList<>();
        // Adapter count minus the header minus the footers gives the number of order rows. For
        // example, 10 orders and one footer give a count of 12, so i runs from 0 to 9.
        for (int i = 0; i < list.getAdapter().getCount() - 1 - list.getFooterViewsCount(); i++) {
            // The greedy pattern removes everything up to the last colon and one optional space,
            // so a label followed by a number leaves only the number.
            nos.add(text(row(list, i), R.id.tv_order_no).replaceAll(".*: ?", ""));
        }
        return nos;
    }

    static void loadMore(XListView list) {
        // Header at 0 and rows from 1 to n put the first footer at count minus footers; with one
        // footer and 10 rows that is position 11. Clicking its hint view asks for the next page.
        list.getAdapter().getView(list.getAdapter().getCount() - list.getFooterViewsCount(), null, list)
                .findViewById(R.id.xlistview_footer_hint).performClick();
    }

    static void pullDown(XListView list) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // DOWN at y = 10, then MOVE and UP at y = 500: a 490-pixel downward drag, which the
            // list's header treats as pull-to-refresh.
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, action == MotionEvent.ACTION_DOWN ? 10 : 500, 0));
        }
    }

    /** A tap as a person makes it: ButterKnife ignores a click until the looper has run since the last. */
    static void tap(View v) {
        // Running the looper first lets earlier posted work finish, so this click is not dropped
        // as a repeat.
        ShadowLooper.idleMainLooper();
        v.performClick();
    }

    /** The open tab's filter popup: pay type and order status at these positions (-1: none), start
     *  and end dates that many days ago, then 确定. */
    void filter(int payType, int orderStatus, int startDaysAgo, int endDaysAgo) {
        // rl_seek opens the popup. The popup is then taken as the application's most recent popup
        // window.
        orders.findViewById(R.id.rl_seek).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((GridView) popup.findViewById(R.id.gv_seek_pay_type)).performItemClick(null, payType, payType);
        if (orderStatus >= 0) {
            ((GridView) popup.findViewById(R.id.gv_seek_order_status)).performItemClick(null, orderStatus, orderStatus);
        }
        // Sets the start date first, then the end date. Each click opens a DatePickerDialog, and
        // the latest dialog is the one just opened.
        for (int id : new int[]{R.id.tv_seek_start, R.id.tv_seek_end}) {
            popup.findViewById(id).performClick();
            DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
            Calendar c = Calendar.getInstance();
            // Goes back by the given number of days; Calendar rolls the month and the year as
            // needed. For example, startDaysAgo = 4 gives the date four days before today.
            c.add(Calendar.DAY_OF_MONTH, id == R.id.tv_seek_start ? -startDaysAgo : -endDaysAgo);
            dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Lets the date callback write its label before the next picker opens.
            ShadowLooper.idleMainLooper();
        }
        // Confirming reloads the open list with the filter applied.
        popup.findViewById(R.id.tv_seek_sure).performClick();
    }

    @Test
    public void merchantOrdersPageRefreshFilterOpenAndEmpty() throws Exception {
        addCopies("payRecords", 3); // m1 then has 12 pay and refund rows
        openOrders();
        XListView list = orders.findViewById(R.id.merchantList);
        // The first page holds 10 rows. The load-more below fetches the other 2.
        waitFor(() -> shown(list).size() == 10);
        loadMore(list);
        waitFor(() -> shown(list).size() == 12);
        assertEquals("P202400001006", shown(list).get(11));
        // Pull-to-refresh reloads only the first page, so 12 rows go back to 10.
        pullDown(list);
        waitFor(() -> shown(list).size() == 10);

        // Which single record matches depends on the record times relative to today, counted in
        // days.
        filter(2, -1, 4, 1); // 支付宝, from four days ago to yesterday
        waitFor(() -> shown(list).size() == 1);
        assertEquals("P202400001007", shown(list).get(0));
        assertEquals("支付方式: 支付宝", text(row(list, 0), R.id.tv_pay_type));
        // While a filter is active, the filter label takes this colour.
        assertEquals(main.getResources().getColor(R.color.d61518), ((TextView) orders.findViewById(R.id.tv_seek)).getCurrentTextColor());
        // Position 1 is the first order row, because the header is at 0.
        list.performItemClick(null, 1, 1);
        assertEquals("1007", shadowOf(main).getNextStartedActivity().getStringExtra("recordId"));

        // A range of today only matches nothing. The empty panel then shows and the search bar
        // hides.
        filter(3, -1, 0, 0); // 余额支付 today: none, so the "暂无订单" panel and no search
        View panel = orders.findViewById(R.id.lins_mer_order_empty);
        waitFor(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, orders.findViewById(R.id.rl_search).getVisibility());
        orders.findViewById(R.id.tv_reback_all_mer_order).performClick(); // 查看全部 drops the filter
        waitFor(() -> shown(list).size() == 10);
        assertEquals(View.GONE, panel.getVisibility());
        // Once the filter is dropped, the label goes back to its default colour.
        assertEquals(main.getResources().getColor(R.color.zhi), ((TextView) orders.findViewById(R.id.tv_seek)).getCurrentTextColor());
    }

    @Test
    public void goodsOrdersPageFilterAndOpen() throws Exception {
        addCopies("goodsOrders", 4); // m1 then has 11 goods orders
        openOrders();
        // Switches the tab to the goods orders, which have their own list view.
        orders.findViewById(R.id.tv_goods).performClick();
        XListView list = orders.findViewById(R.id.goodsList);
        waitFor(() -> shown(list).size() == 10);
        loadMore(list);
        waitFor(() -> shown(list).size() == 11);
        assertEquals("G202400001007", shown(list).get(10));

        // Both grids are set here, unlike the merchant filter above, which sets only the pay type.
        filter(2, 3, 30, 0); // 支付宝, 已完成, the last 30 days
        waitFor(() -> shown(list).size() == 1);
        assertEquals("G202400001006 已完成", shown(list).get(0) + " " + text(row(list, 0), R.id.tv_order_status));
        // A row with the finished status hides its ship button.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_received_commit).getVisibility());
        orders.findViewById(R.id.tv_reback_all_goods_order).performClick(); // 查看全部
        waitFor(() -> shown(list).size() == 10);

        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // Without a filter, the first row is order G202400001001.
        assertEquals("G202400001001", next.getStringExtra("orderOid"));
    }

    @Test
    public void shippingFromTheGoodsList() throws Exception {
        addCopies("goodsOrders", 4);
        openOrders();
        orders.findViewById(R.id.tv_goods).performClick();
        XListView list = orders.findViewById(R.id.goodsList);
        waitFor(() -> shown(list).size() == 10);
        // The first row of the unfiltered goods list still shows its ship button, which starts
        // DeliverActivity.
        row(list, 0).findViewById(R.id.tv_received_commit).performClick();
        // Pausing here is what makes the later resume count as coming back to the list.
        mainController.pause();
        DeliverActivity deliver = Robolectric.buildActivity(DeliverActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The courier is checked first and the tracking number second, so an empty form reports
        // the courier.
        tap(deliver.findViewById(R.id.tv_next));
        assertEquals("快递公司不能为空", ShadowToast.getTextOfLatestToast());
        // The courier list loads asynchronously, so the button is tapped again until a popup
        // exists.
        waitFor(() -> { // the couriers come from the stand-in
            tap(deliver.findViewById(R.id.tv_deliver_compress));
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        ListView couriers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_deliver_company);
        // Expects five couriers from the data.
        assertEquals(5, couriers.getAdapter().getCount());
        couriers.performItemClick(null, 1, 1);
        tap(deliver.findViewById(R.id.tv_next));
        assertEquals("快递单号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) deliver.findViewById(R.id.et_deliver_no)).setText(" ZT0001 ");
        tap(deliver.findViewById(R.id.tv_next));

        DeliverSendActivity send = Robolectric.buildActivity(DeliverSendActivity.class,
                shadowOf(deliver).getNextStartedActivity()).setup().get();
        assertEquals("中通快递: ZT0001", text(send.getWindow().getDecorView(), R.id.tv_deliver_compress_no));
        ListView goods = send.findViewById(R.id.mylist_goods);
        // The adapter is set only after the goods have loaded.
        waitFor(() -> goods.getAdapter() != null);
        assertEquals("手工牛轧糖", text(goods.getAdapter().getView(1, null, goods), R.id.iv_goodsinfo_name));
        tap(send.findViewById(R.id.tv_commit));
        // Committing closes both shipping screens.
        waitFor(send::isFinishing);
        assertTrue(deliver.isFinishing());
        // The backend record now holds the courier, the trimmed number and status 2.
        JsonObject order = server.data().getAsJsonArray("goodsOrders").get(0).getAsJsonObject();
        assertEquals("中通快递 ZT0001 2", order.get("expressCompany").getAsString() + " "
                + order.get("expressNo").getAsString() + " " + order.get("orderStatus").getAsString());

        View detail = Robolectric.buildActivity(GoodsOrderDetailActivity.class,
                shadowOf(send).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        waitFor(() -> text(detail, R.id.tv_order_status).equals("待收货"));
        assertEquals("中通快递:ZT0001", text(detail, R.id.tv_deliver_compress_no));
        // A shipped order's detail hides its action bar.
        assertEquals(View.GONE, detail.findViewById(R.id.lins_commit).getVisibility());

        // Resuming after shipping reloads the list once, so the first row shows its new status and
        // no ship button.
        mainController.resume(); // back on the list, which reloads once
        waitFor(() -> text(row(list, 0), R.id.tv_order_status).equals("待收货"));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_received_commit).getVisibility());
        loadMore(list);
        waitFor(() -> shown(list).size() == 11);
        // A pause and resume with no shipping in between must not reload, so the 11 loaded rows
        // stay.
        mainController.pause().resume(); // back from anything else: the list keeps what it loaded
        // Runs the looper 50 times, 20 ms apart (about one second), so any stray background reload
        // has time to arrive before the count is checked.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(11, shown(list).size());
    }

    /** Opens the search from the open tab and searches for this text. */
    SearchOrderListActivity search(String text) {
        // Opens the search for the tab that is currently showing.
        orders.findViewById(R.id.rl_search).performClick();
        SearchOrderListActivity search = Robolectric.buildActivity(SearchOrderListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        EditText query = search.findViewById(R.id.search_query);
        query.setText(text);
        // The IME search action starts the query, as the keyboard's search key does.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    @Test
    public void searchByOrderNumber() throws Exception {
        openOrders();
        // An empty query only shows a toast and runs no search.
        search("");
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        SearchOrderListActivity search = search("1003");
        XListView found = search.findViewById(R.id.merchantList);
        // Order number 1003 matches a payment and its refund, and both rows show the same order
        // number.
        waitFor(() -> shown(found).size() == 2); // the payment and its refund
        assertEquals("[P202400001003, P202400001003]", shown(found).toString());
        found.performItemClick(null, 1, 1);
        // The first row holds the refund, whose recordId ends in -r.
        assertEquals("1003-r", shadowOf(search).getNextStartedActivity().getStringExtra("recordId"));

        // After switching to the goods tab, the search looks in goods orders.
        orders.findViewById(R.id.tv_goods).performClick();
        SearchOrderListActivity goodsSearch = search("1003");
        XListView goods = goodsSearch.findViewById(R.id.goodsList);
        waitFor(() -> shown(goods).size() == 1);
        goods.performItemClick(null, 1, 1);
        assertEquals("G202400001003", shadowOf(goodsSearch).getNextStartedActivity().getStringExtra("orderOid"));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() throws Exception {
        addCopies("payRecords", 3);
        addCopies("goodsOrders", 4);
        openOrders();
        XListView list = orders.findViewById(R.id.merchantList);
        waitFor(() -> shown(list).size() == 10);
        // The load-more runs while the backend fails. The next load-more must ask for the same
        // page again, so the rows reach 12 and none are skipped.
        whileBackendFails(() -> loadMore(list));
        loadMore(list);
        waitFor(() -> shown(list).size() == 12);

        orders.findViewById(R.id.tv_goods).performClick();
        XListView goods = orders.findViewById(R.id.goodsList);
        waitFor(() -> shown(goods).size() == 10);
        // The goods list must also ask for the failed page again, which brings it to 11.
        whileBackendFails(() -> loadMore(goods));
        loadMore(goods);
        waitFor(() -> shown(goods).size() == 11);
    }

    @Test
    public void shippingScreenOpenedWithoutTheFirstOneSendsAndOpensTheOrder() throws Exception {
        loginAs("zhangsan", "m1");
        // With no DeliverActivity instance, DeliverSendActivity must still send the shipment and
        // finish.
        DeliverActivity.sInstance = null; // as after the process was restored on this screen
        // Builds by hand the extras DeliverActivity would pass: the order, the courier and the
        // tracking number.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliverSendActivity.class)
                .putExtra("detailBean", new Gson().fromJson("{\"orderNo\":\"G202400001001\"}", OrderDetailBean.class))
                .putExtra("et_deliver_compress", "中通快递").putExtra("et_deliver_no", "ZT0002");
        DeliverSendActivity send = Robolectric.buildActivity(DeliverSendActivity.class, intent).setup().get();
        tap(send.findViewById(R.id.tv_commit));
        waitFor(send::isFinishing);
        // After sending, the screen opens the order's detail by its orderOid.
        assertEquals("G202400001001", shadowOf(send).getNextStartedActivity().getStringExtra("orderOid"));
    }
}
