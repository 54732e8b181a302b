/*
 * Tests goods refunds and merchant-initiated refunds against the backend data in server.data(). It
 * covers the tabs and paging of RefundListActivity, audits in CheckRefundActivity reached from a
 * row's button or from GoodsOrderRefundDetailActivity, finished requests in
 * CheckRefundDetailActivity, and refunding a pay record in SendRefundActivity. Robolectric does
 * not deliver activity results, so each child's result code is passed back with receiveResult
 * before the parent's list is checked. Helpers unwrap XListView's header and footer adapter,
 * flatten a row's visible TextViews into one string to match against, and look up backend records
 * by key so tests can change them in place.
 */
package com.dortatix.yanzhengqi.refunds;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortatix.yanzhengqi.AppTest;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.activity.newpackage.CheckRefundActivity;
import com.dortatix.yanzhengqi.activity.newpackage.CheckRefundDetailActivity;
import com.dortatix.yanzhengqi.activity.newpackage.GoodsOrderRefundDetailActivity;
import com.dortatix.yanzhengqi.activity.newpackage.MainActivity;
import com.dortatix.yanzhengqi.activity.newpackage.RefundListActivity;
import com.dortatix.yanzhengqi.activity.newpackage.SendRefundActivity;
import com.dortatix.yanzhengqi.mobles.bean.IconBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods refunds: the list, the audit from the list and from a pending row, the detail; merchant refunds. */
public class RefundsTest extends AppTest {

    @Test
    public void refundListPagesItsTabsAndShowsEmptyText() throws Exception {
        loginAs("zhangsan", "m1");
        JsonArray refunds = server.data().getAsJsonArray("refunds");
        // Adds 11 copies, X10 to X20, numbered TK910 to TK920, with apply times from the year
        // 2000. The assertions below expect them after the original rows, with TK910 last.
        for (int i = 10; i < 21; i++) {
            JsonObject r = refunds.get(0).getAsJsonObject().deepCopy();
            r.addProperty("refundId", "X" + i);
            r.addProperty("refundNo", "TK9" + i);
            r.addProperty("applyTime", "2000-01-01 00:00:" + i);
            refunds.add(r);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home grid item with this label must start the refund list.
        Intent intent = openFromHome(main, "商品退款");
        assertEquals(RefundListActivity.class.getName(), intent.getComponent().getClassName());
        RefundListActivity screen = Robolectric.buildActivity(RefundListActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.list);
        // The first page shows 10 rows.
        waitFor(() -> rows(list).getCount() == 10);
        assertTrue(row(list, 0), row(list, 0).startsWith("服务单号:TK202400001 待审核"));
        JsonObject orphan = refunds.get(0).getAsJsonObject().deepCopy();
        // An order number that does not exist makes the next page request fail on the server.
        orphan.addProperty("orderNo", "G404"); // a refund of an order that is gone: the list request fails
        refunds.add(orphan);
        // The failed load-more shows the server's message as a toast.
        tap(screen.findViewById(R.id.xlistview_footer_hint));
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // With the record removed, the retry must fetch the same page, which brings the rows to
        // 12.
        refunds.remove(orphan); // the next load-more asks for the failed page again
        tap(screen.findViewById(R.id.xlistview_footer_hint));
        waitFor(() -> rows(list).getCount() == 12);
        assertTrue(row(list, 11).contains("TK910"));

        // The processed tab lists the finished and the rejected request.
        tap(screen.findViewById(R.id.tv_refund_already));
        waitFor(() -> rows(list).getCount() == 2);
        assertTrue(row(list, 0), row(list, 0).startsWith("服务单号:TK202400003 已完成"));
        assertTrue(row(list, 1).startsWith("服务单号:TK202400002 已驳回"));

        // Replaces the refunds with an empty array. The pending tab then hides the list and shows
        // the empty text.
        server.data().add("refunds", new JsonArray());
        tap(screen.findViewById(R.id.tv_check_pending));
        waitFor(() -> screen.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("暂无退款订单", text(screen, R.id.tv_empty));
    }

    @Test
    public void auditFromTheListButton() throws Exception {
        loginAs("zhangsan", "m1");
        RefundListActivity screen = Robolectric.buildActivity(RefundListActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.list);
        waitFor(() -> rows(list).getCount() == 1);
        // Taps the audit button inside the row view built by the adapter.
        tap(rows(list).getView(0, null, list).findViewById(R.id.tv_refund_commit));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        CheckRefundActivity check = Robolectric.buildActivity(CheckRefundActivity.class, intent).setup().get();
        waitFor(() -> "退货退款".equals(text(check, R.id.tv_service_status)));
        assertEquals("商品破损", text(check, R.id.tv_refund_season));
        assertEquals("YT8889990001", text(check, R.id.tv_freight_no));
        assertTrue(text(check, R.id.tv_question_explain).endsWith("收到时盒子压坏了，坚果撒了一半"));
        String left = text(check, R.id.tv_check_leave_time);
        // The remaining time is at least two hour digits, then minutes and seconds from 00 to 59.
        assertTrue(left, left.matches("3天后未操作审核，系统将自动通过审核！剩余\\d\\d+:[0-5]\\d:[0-5]\\d"));
        // Extracts the hour count; 24 or more means over a day is left.
        assertTrue(left, Integer.parseInt(left.replaceAll(".*剩余(\\d+):.*", "$1")) >= 24);
        // The request has two photos, so the third slot is hidden.
        assertEquals(View.GONE, check.findViewById(R.id.image_third).getVisibility());
        // Tapping the second photo opens the pager at index 1.
        tap(check.findViewById(R.id.image_second));
        PopupWindow photos = latestPopup();
        ViewPager pager = photos.getContentView().findViewById(R.id.image_pager);
        assertTrue(photos.isShowing());
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        photos.dismiss();

        audit(check, R.id.iv_refund_agree, "同意退货，请寄回");
        // Agreeing stores auditStatus 3; opposing stores 2, as checked in the next test.
        assertEquals("3", refund("R1").get("auditStatus").getAsString());
        assertEquals("同意退货，请寄回", refund("R1").get("auditRemark").getAsString());
        // Handing the audit's result code back makes the list drop the audited row.
        shadowOf(screen).receiveResult(intent, shadowOf(check).getResultCode(), null);
        assertEquals(0, rows(list).getCount());
    }

    @Test
    public void auditFromAPendingRowDropsTheRowOnReturn() throws Exception {
        loginAs("zhangsan", "m1");
        RefundListActivity screen = Robolectric.buildActivity(RefundListActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.list);
        waitFor(() -> rows(list).getCount() == 1);
        // Position 1 is the first real row, because XListView's header sits at 0.
        list.performItemClick(rows(list).getView(0, null, list), 1, 0);
        Intent detailIntent = shadowOf(screen).getNextStartedActivity();
        GoodsOrderRefundDetailActivity detail =
                Robolectric.buildActivity(GoodsOrderRefundDetailActivity.class, detailIntent).setup().get();
        // The audit panel shows only for a pending request once its detail has loaded.
        waitFor(() -> detail.findViewById(R.id.lins_refund_check).getVisibility() == View.VISIBLE);
        assertEquals("订单编号: G202400001005", text(detail, R.id.tv_order_no));
        tap(detail.findViewById(R.id.lins_refund_check));
        Intent checkIntent = shadowOf(detail).getNextStartedActivity();
        CheckRefundActivity check = Robolectric.buildActivity(CheckRefundActivity.class, checkIntent).setup().get();
        waitFor(() -> "退货退款".equals(text(check, R.id.tv_service_status)));
        audit(check, R.id.iv_refund_oppose, "包装完好，不予退款");
        assertEquals("2", refund("R1").get("auditStatus").getAsString());

        // The audit's result makes the detail reload and hide the panel.
        shadowOf(detail).receiveResult(checkIntent, shadowOf(check).getResultCode(), null);
        waitFor(() -> detail.findViewById(R.id.lins_refund_check).getVisibility() == View.GONE);
        // The back button finishes the detail with a result, which the list receives below and
        // uses to drop the row.
        tap(detail.findViewById(R.id.btn_left));
        assertTrue(detail.isFinishing());
        shadowOf(screen).receiveResult(detailIntent, shadowOf(detail).getResultCode(), null);
        assertEquals(0, rows(list).getCount());
    }

    @Test
    public void refundedTabOpensTheRefundDetail() throws Exception {
        loginAs("zhangsan", "m1");
        RefundListActivity screen = Robolectric.buildActivity(RefundListActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.list);
        waitFor(() -> rows(list).getCount() == 1);
        tap(screen.findViewById(R.id.tv_refund_already));
        waitFor(() -> rows(list).getCount() == 2);
        // On the processed tab a row opens CheckRefundDetailActivity instead of the pending
        // detail.
        list.performItemClick(rows(list).getView(0, null, list), 1, 0);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(CheckRefundDetailActivity.class.getName(), intent.getComponent().getClassName());
        CheckRefundDetailActivity detail = Robolectric.buildActivity(CheckRefundDetailActivity.class, intent).setup().get();
        waitFor(() -> "已完成".equals(text(detail, R.id.tv_order_status)));
        assertEquals("TK202400003", text(detail, R.id.tv_refund_order_oid));
        assertEquals("¥ 45.00", text(detail, R.id.tv_wx_ali_price));
        assertEquals("退回至微信支付", text(detail, R.id.tv_wx_ali));
        assertEquals("¥ 0.00", text(detail, R.id.tv_banlance));
        assertEquals("无", text(detail, R.id.tv_quan));
        assertEquals("同意", text(detail, R.id.tv_is_agree));
        assertEquals("同意退款，抱歉久等了", text(detail, R.id.tv_message_check));
        assertEquals("仅退款", text(detail, R.id.tv_sevice));
        assertEquals("未按约定时间发货", text(detail, R.id.tv_seasons));
        // A refund-only request has no return shipment, so the freight section is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.lins_freight).getVisibility());
        tap(detail.findViewById(R.id.image_first));
        PopupWindow photos = latestPopup();
        assertTrue(photos.isShowing());
        assertEquals(1, ((ViewPager) photos.getContentView().findViewById(R.id.image_pager)).getAdapter().getCount());
    }

    @Test
    public void merchantRefundsAnOrder() throws Exception {
        loginAs("zhangsan", "m1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = openFromHome(main, "发起退款");
        SendRefundActivity screen = Robolectric.buildActivity(SendRefundActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.lv_refund);
        // The screen lists five refundable pay records.
        waitFor(() -> list.getAdapter().getCount() == 5);
        // The row is looked up by order number, not by a fixed position.
        int at = find(list, "P202400001001");
        assertTrue(row(list, at).contains("金额: ¥58.00"));
        // Clicking a row opens a confirmation popup that shows the amount.
        list.performItemClick(rows(list).getView(at, null, list), at, 0);
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        View confirm = latestPopup().getContentView();
        assertEquals("确定要退款¥58.00？", text(confirm, R.id.commit_msg));
        tap(confirm.findViewById(R.id.commit_ok));
        // Once the refund succeeds, the record leaves the list, which drops to 4.
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("退款成功", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, find(list, "P202400001001"));
        // The backend record now has a refund time.
        assertFalse(record("1001").get("refundTime").getAsString().isEmpty());

        screen.finish();
        // The same record shows as refunded on the order tab.
        openFromHome(main, "订单管理");
        ListView orders = main.findViewById(R.id.merchantList);
        waitFor(() -> rows(orders).getCount() > 0);
        assertTrue(find(orders, "P202400001001 退款成功") >= 0);
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void auditNeedsAnOpinionAndFiveCharactersAndTheServersConsent() throws Exception {
        loginAs("zhangsan", "m1");
        // Only the refund id is passed; the screen loads the rest itself.
        Intent intent = new Intent().putExtra("mOrderRefundId", "R1");
        CheckRefundActivity check = Robolectric.buildActivity(CheckRefundActivity.class, intent).setup().get();
        waitFor(() -> "退货退款".equals(text(check, R.id.tv_service_status)));
        EditText remark = check.findViewById(R.id.et_refund_remark);
        remark.setText("五个字留言");
        // With no opinion picked, a toast shows and no confirmation popup opens.
        tap(check.findViewById(R.id.tv_commit));
        assertEquals("请选择审核意见", ShadowToast.getTextOfLatestToast());
        assertEquals(null, latestPopup());

        tap(check.findViewById(R.id.iv_refund_oppose));
        // Four characters are rejected and five pass: the rule counts characters, not bytes.
        remark.setText("四个字啊");
        tap(check.findViewById(R.id.tv_commit));
        assertEquals("售后留言必须输入满5个字", ShadowToast.getTextOfLatestToast());
        assertEquals(null, latestPopup());

        remark.setText("五个字留言");
        tap(check.findViewById(R.id.tv_commit));
        assertTrue(latestPopup().isShowing());
        // Cancelling only dismisses the popup and leaves the screen open.
        tap(latestPopup().getContentView().findViewById(R.id.commit_cancel));
        assertFalse(latestPopup().isShowing());

        // Marks the request as already audited on the backend. The confirmed audit is then
        // refused, the screen stays open, and the remark is not stored.
        refund("R1").addProperty("auditStatus", "3");
        tap(check.findViewById(R.id.tv_commit));
        tap(latestPopup().getContentView().findViewById(R.id.commit_ok));
        waitFor(() -> "该退款已处理，不能重复审核".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(check.isFinishing());
        assertEquals("", refund("R1").get("auditRemark").getAsString());
    }

    @Test
    public void refundedTabShowsTheOutcomeOfEachRequest() throws Exception {
        loginAs("zhangsan", "m1");
        RefundListActivity screen = Robolectric.buildActivity(RefundListActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.list);
        waitFor(() -> rows(list).getCount() == 1);
        // A pending row ends with its audit button's label.
        assertTrue(row(list, 0), row(list, 0).endsWith(" 审核"));
        tap(screen.findViewById(R.id.tv_refund_already));
        waitFor(() -> rows(list).getCount() == 2);
        assertTrue(row(list, 0), row(list, 0).contains("已完成 红枣核桃糕 ¥45.00 X1 ¥ - 45.00"));
        assertTrue(row(list, 1), row(list, 1).contains("已驳回 桂花糕 ¥36.00 X1 ¥  42.00"));
        // Neither processed row shows the audit button.
        assertFalse(row(list, 0).endsWith(" 审核") || row(list, 1).endsWith(" 审核"));

        // Position 2 is the second real row, after the header.
        list.performItemClick(rows(list).getView(1, null, list), 2, 0);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        CheckRefundDetailActivity detail = Robolectric.buildActivity(CheckRefundDetailActivity.class, intent).setup().get();
        waitFor(() -> "已驳回".equals(text(detail, R.id.tv_order_status)));
        assertEquals("不同意", text(detail, R.id.tv_is_agree));
        assertEquals("商品已签收超过七天，不支持无理由退款", text(detail, R.id.tv_message_check));
    }

    @Test
    public void pendingDetailWithoutARefundIdShowsNoProgressDialog() {
        // Started with no extras: no progress dialog shows and the audit panel stays hidden.
        GoodsOrderRefundDetailActivity detail = Robolectric.buildActivity(GoodsOrderRefundDetailActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
        assertEquals(View.GONE, detail.findViewById(R.id.lins_refund_check).getVisibility());
    }

    @Test
    public void merchantRefundOfAnOrderRefundedMeanwhileGivesTheServersMessage() throws Exception {
        loginAs("zhangsan", "m1");
        SendRefundActivity screen = Robolectric.buildActivity(SendRefundActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.lv_refund);
        waitFor(() -> list.getAdapter().getCount() == 5);
        // The record is marked refunded after the list has loaded, so it still shows but the
        // server refuses it.
        record("1004").addProperty("refundTime", "2000-01-01 00:00:00");
        int at = find(list, "P202400001004");
        list.performItemClick(rows(list).getView(at, null, list), at, 0);
        waitFor(() -> "该订单已退款".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, latestPopup());
    }

    // ---------------------------------------------------------------- helpers

    /** Taps a home grid item by its label; returns the screen it starts, if any. */
    private static Intent openFromHome(MainActivity main, String label) throws Exception {
        // The grid fills in only after the home data loads.
        waitFor(() -> main.findViewById(R.id.gl_content_home) != null
                && ((GridView) main.findViewById(R.id.gl_content_home)).getCount() > 0);
        GridView grid = main.findViewById(R.id.gl_content_home);
        for (int i = 0; i < grid.getCount(); i++) {
            // Every item whose name matches is clicked. The method returns the next started
            // intent, which is null if nothing started.
            if (label.equals(((IconBean) grid.getItemAtPosition(i)).name)) {
                grid.performItemClick(grid.getChildAt(i), i, i);
            }
        }
        return shadowOf(main).getNextStartedActivity();
    }

    /** Picks an opinion, types the remark and confirms; waits for the screen to close. */
    private static void audit(CheckRefundActivity check, int opinion, String remark) throws Exception {
        tap(check.findViewById(opinion));
        ((EditText) check.findViewById(R.id.et_refund_remark)).setText(remark);
        tap(check.findViewById(R.id.tv_commit));
        // Confirms in the popup that tv_commit opened.
        tap(latestPopup().getContentView().findViewById(R.id.commit_ok));
        waitFor(check::isFinishing);
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private JsonObject refund(String id) {
        return one("refunds", "refundId", id);
    }

    private JsonObject record(String id) {
        return one("payRecords", "recordId", id);
    }

    /**
     * Scans the table and returns the first element whose key matches, or null. Every element must
     * have the key, because getAsString is called on each one in turn.
     */
    private JsonObject one(String table, String key, String value) {
        for (JsonElement e : server.data().getAsJsonArray(table)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** The list's own rows, without XListView's header and footer. */
    private static ListAdapter rows(ListView list) {
        ListAdapter a = list.getAdapter();
        // Unwrapping makes position 0 the first real row, without XListView's header and footer.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** A click, then the main looper runs what it posted (ButterKnife's click debounce waits for that). */
    private static void tap(View v) {
        // Idling after the click runs whatever the click posted before the test goes on.
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The visible texts of row i, joined by spaces. */
    private static String row(ListView list, int i) {
        // Trims the trailing space that texts leaves after the last TextView.
        return texts(rows(list).getView(i, null, list)).trim();
    }

    /** The row whose text holds s, or -1. */
    private static int find(ListView list, String s) {
        for (int i = 0; i < rows(list).getCount(); i++) {
            if (row(list, i).contains(s)) return i;
        }
        return -1;
    }

    private static String texts(View v) {
        // A hidden or gone view adds nothing, and neither does anything under it.
        if (v.getVisibility() != View.VISIBLE) return "";
        // Each visible TextView, buttons included, adds its text and a space. Two labels "A" and
        // "B" give "A B ", which row trims to "A B".
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
