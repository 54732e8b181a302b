/*
 * Robolectric tests that drive the settlement tab, the statement of one period, the order detail
 * screens, the merchant info screen and the merchant's QR code against the JSON fixtures in
 * server.data(). Each test logs in, builds an activity, clicks its views and polls with waitFor
 * until the asynchronous answers have reached the views. The helpers at the bottom do the
 * navigation (settleTab, statement, fromHomeGrid), take the intent a screen has just started
 * (opened), and read rows, texts, colours and dates. Dates are computed from today's clock, so
 * fixtures added here and the expected strings always agree. Fixture edits only show up in loads
 * made after them, so each edit has to come before the click or pull that should see it.
 */
package com.dortatix.yanzhengqi.settle;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dortatix.yanzhengqi.AppTest;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.activity.newpackage.MainActivity;
import com.dortatix.yanzhengqi.activity.newpackage.MerchantInfoActivity;
import com.dortatix.yanzhengqi.activity.newpackage.MicrocodeActitity;
import com.dortatix.yanzhengqi.activity.newpackage.SettleDocActivity;
import com.dortatix.yanzhengqi.activity.newpackage.SettleGoodsDetailActivity;
import com.dortatix.yanzhengqi.activity.newpackage.SettleMerchantDetailActivity;
import com.dortatix.yanzhengqi.activity.oldpackage.ActivityDownLoadBill;
import com.dortatix.yanzhengqi.adapter.JieSuanDetailAdapter;
import com.dortatix.yanzhengqi.mobles.SettleModel;
import com.dortatix.yanzhengqi.mobles.bean.IconBean;
import com.dortatix.yanzhengqi.mobles.bean.NewSettleOrderBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settlement tab, statement, settlement details, merchant info and the merchant's QR code. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettleTest extends AppTest {

    @Test
    public void settlementTabPagesRefreshesFiltersAndOpensStatement() throws Exception {
        // Ten more weekly periods, each seven days long and older than the fixture's own. For k =
        // 0 the period runs from day -28 to day -22, and for k = 9 it runs from day -91 to day
        // -85.
        for (int k = 0; k < 10; k++) {
            addPeriod(-28 - 7 * k, -22 - 7 * k);
        }
        // The first page holds ten rows even though the fixture's three periods plus these ten
        // make thirteen.
        MainActivity main = settleTab("zhangsan", "m1", 10);
        ListView list = main.findViewById(R.id.settleList);
        // Row positions start at 1 because position 0 of the XListView adapter is its refresh
        // header.
        assertEquals(period(-7, -1), text(list, 1, R.id.tv_settle_time));
        assertEquals("待结算", text(list, 1, R.id.tv_settle_status));
        assertEquals("已结算", text(list, 2, R.id.tv_settle_status));

        list.findViewById(R.id.xlistview_footer_hint).performClick();
        // The load-more click fetches the rest: 10 on the first page plus 3 on the second gives
        // 13.
        waitFor(() -> rows(list) == 13);

        addPeriod(0, 6);
        pull(list);
        // A pull-to-refresh goes back to the first page of ten, and the newly added current week
        // must now be on top.
        waitFor(() -> rows(list) == 10 && period(0, 6).equals(text(list, 1, R.id.tv_settle_time)));

        // Filter by settled status and the range from day -14 to day -8. Only the single period
        // matching both remains.
        main.findViewById(R.id.rl_seek).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.rb_seek_settle_done).performClick();
        pickDate(popup, R.id.tv_seek_start, -14);
        pickDate(popup, R.id.tv_seek_end, -8);
        popup.findViewById(R.id.tv_seek_sure).performClick();
        waitFor(() -> rows(list) == 1);
        assertEquals(period(-14, -8), text(list, 1, R.id.tv_settle_time));
        assertEquals(color(R.color.d61518), ((TextView) main.findViewById(R.id.tv_seek)).getCurrentTextColor());

        list.performItemClick(null, 1, 1);
        Intent opened = opened(main, SettleDocActivity.class);
        // The bean passed on carries the start date in the yyyy-MM-dd form that day() produces,
        // not in the dotted form of the list.
        assertEquals(day(-14), ((NewSettleOrderBean) opened.getSerializableExtra("NewSettleOrderBean")).getStartDate());
    }

    @Test
    public void pendingFilterListsUnsettledPeriodsAndNoMatchOffersAll() throws Exception {
        MainActivity main = settleTab("zhangsan", "m1", 3);
        ListView list = main.findViewById(R.id.settleList);
        main.findViewById(R.id.rl_seek).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.rb_seek_settle_wait).performClick();
        popup.findViewById(R.id.tv_seek_sure).performClick();
        // Of the fixture's three periods, only the latest week (day -7 to day -1) is still
        // pending.
        waitFor(() -> rows(list) == 1 && period(-7, -1).equals(text(list, 1, R.id.tv_settle_time)));
        assertEquals("待结算", text(list, 1, R.id.tv_settle_status));

        main.findViewById(R.id.rl_seek).performClick();
        // The popup view taken earlier is used again after reopening. With the pending status
        // still chosen, an end date of day -8 leaves no match.
        pickDate(popup, R.id.tv_seek_end, -8);
        popup.findViewById(R.id.tv_seek_sure).performClick();
        waitFor(() -> rows(list) == 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the list lays out what it now holds
        assertNull(list.findViewById(R.id.tv_settle_time));
        assertEquals(View.VISIBLE, main.findViewById(R.id.lins_settle_empty).getVisibility());

        // The "all" link on the empty view drops the filter and reloads all three periods.
        main.findViewById(R.id.tv_reback_all_settle).performClick();
        waitFor(() -> rows(list) == 3);
        assertEquals(View.GONE, main.findViewById(R.id.lins_settle_empty).getVisibility());
        assertEquals(color(R.color.zhi), ((TextView) main.findViewById(R.id.tv_seek)).getCurrentTextColor());
    }

    @Test
    public void statementShowsHeaderChannelsDetailsAndBill() throws Exception {
        // Row 1 is the settled period from day -14 to day -8. The statement first shows its H5
        // channel, which has no orders.
        SettleDocActivity doc = statement(1);
        ListView list = doc.findViewById(R.id.mylist);
        assertEquals("41.75", ((TextView) doc.findViewById(R.id.tv_amount)).getText().toString());
        // period() joins its dates with a dash and uses dots inside them, so replacing "-" here
        // only widens that one separator.
        assertEquals("结算周期: " + period(-14, -8).replace("-", " - "), textOf(doc, R.id.tv_settle_week));
        assertEquals("结算状态: 已结算", textOf(doc, R.id.tv_settle_status));
        assertEquals("结算类型: T+7 自动结算", textOf(doc, R.id.tv_settle_type));
        assertEquals("打款时间: " + day(-7) + " 10:00:00", textOf(doc, R.id.tv_settle_time));
        assertEquals("0.00", textOf(doc, R.id.tv_h5_amount));
        assertEquals("41.75", textOf(doc, R.id.tv_goods_amount));
        assertTrue(list.getHeight() > 0);
        // The statement list has one more header besides the XListView's own, so data rows are
        // rows(list) - 1.
        assertEquals(0, rows(list) - 1);

        // Switching to the app channel reloads the list with that channel's two orders.
        doc.findViewById(R.id.lins_app).performClick();
        waitFor(() -> rows(list) - 1 == 2);
        assertEquals("订单编号:P202400001005", text(list, 2, R.id.tv_order_no));
        assertEquals("退款成功", text(list, 2, R.id.tv_order_status));
        // A refunded order shows its price in this colour instead of the default one.
        assertEquals(color(R.color.a37a732), ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.tv_price)).getCurrentTextColor());
        assertEquals("支付时间: " + day(-9) + " 19:00:00", text(list, 3, R.id.tv_pay_time));
        list.performItemClick(null, 3, 3);
        assertEquals("P202400001005", opened(doc, SettleMerchantDetailActivity.class).getStringExtra("orderOid"));

        doc.findViewById(R.id.lins_goods).performClick();
        waitFor(() -> rows(list) - 1 == 3);
        // A goods channel order opens the goods detail screen with payType "6", not the merchant
        // detail screen.
        list.performItemClick(null, 2, 2);
        Intent goods = opened(doc, SettleGoodsDetailActivity.class);
        assertEquals("G202400001004", goods.getStringExtra("orderOid"));
        assertEquals("6", goods.getStringExtra("payType"));

        doc.findViewById(R.id.lins_h5).performClick();
        waitFor(() -> rows(list) - 1 == 0);

        // The bill screen's image must end up as the 64-pixel-wide picture, not its placeholder.
        doc.findViewById(R.id.btn_right).performClick();
        ActivityDownLoadBill shown = Robolectric.buildActivity(ActivityDownLoadBill.class,
                opened(doc, ActivityDownLoadBill.class)).setup().get();
        ImageView image = shown.findViewById(R.id.iv_bill);
        waitFor(() -> loaded(image, 64));
    }

    @Test
    public void billButtonOnlyForSettledPeriodsAndNoImageFails() throws Exception {
        // Row 0 is the pending week, and its statement offers no bill button.
        assertEquals(View.GONE, statement(0).findViewById(R.id.btn_right).getVisibility());

        // The bill address of the second settlements entry is emptied before statement(1) loads,
        // so the download can only fail and show the failure toast.
        server.data().getAsJsonArray("settlements").get(1).getAsJsonObject().addProperty("accImg", "");
        SettleDocActivity doc = statement(1);
        doc.findViewById(R.id.btn_right).performClick();
        waitFor(() -> "下载失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void statementPagesTenOrdersPerChannel() throws Exception {
        JsonArray records = server.data().getAsJsonArray("payRecords");
        // Eleven copies of payRecords[3], each with its own order number (P90 to P910), fill more
        // than one page of that record's channel.
        JsonObject h5 = records.get(3).getAsJsonObject();
        for (int i = 0; i < 11; i++) {
            JsonObject copy = h5.deepCopy();
            copy.addProperty("orderNo", "P9" + i);
            records.add(copy);
        }
        SettleDocActivity doc = statement(0);
        ListView list = doc.findViewById(R.id.mylist);
        // The first page stops at ten orders.
        assertEquals(10, rows(list) - 1);
        JsonObject m1 = server.data().getAsJsonArray("merchants").get(0).getAsJsonObject();
        m1.addProperty("merId", "gone"); // the stand-in answers 商户不存在
        list.findViewById(R.id.xlistview_footer_hint).performClick();
        waitFor(() -> "商户不存在".equals(ShadowToast.getTextOfLatestToast()));
        m1.addProperty("merId", "m1"); // the next load-more asks for the failed page again
        list.findViewById(R.id.xlistview_footer_hint).performClick();
        // 12 = the original record plus its eleven copies. Reaching it shows that the page whose
        // load failed was fetched again and not skipped.
        waitFor(() -> rows(list) - 1 == 12);
    }

    @Test
    public void goodsDetailShowsEveryLineOfARefund() throws Exception {
        loginAs("zhangsan", "m1");
        Activity detail = Robolectric.buildActivity(SettleGoodsDetailActivity.class, new Intent()
                .putExtra("orderOid", "G202400001004").putExtra("payType", "6")).setup().get();
        waitFor(() -> textOf(detail, R.id.tv_order_no).length() > 0);
        assertEquals("订单编号: G202400001004", textOf(detail, R.id.tv_order_no));
        assertEquals("退款成功", textOf(detail, R.id.tv_order_status));
        // A refund shows its first amount in the refund colour and with a minus sign.
        assertEquals(color(R.color.a37a732), ((TextView) detail.findViewById(R.id.tv_sellout_amount_first)).getCurrentTextColor());
        assertEquals("-45.00", textOf(detail, R.id.tv_sellout_amount_first));
        assertEquals("¥45.00", textOf(detail, R.id.tv_info_all_price));
        assertEquals("¥0.27", textOf(detail, R.id.tv_fee_sum));
        // The figures on screen agree as -45.00 + 0.27 = -44.73.
        assertEquals("¥-44.73", textOf(detail, R.id.tv_settle_amount));
        assertEquals("收货人:陈晨", textOf(detail, R.id.tv_receiver_name));
        assertEquals("退款时间:" + day(-8) + " 16:00:00", textOf(detail, R.id.tv_refund_time));
        ListView goods = detail.findViewById(R.id.mylist);
        // A goods line is built straight from the adapter, because the list need not be laid out.
        View line = goods.getAdapter().getView(0, null, goods);
        assertEquals("红枣核桃糕", ((TextView) line.findViewById(R.id.iv_goodsinfo_name)).getText().toString());
        assertEquals("x1", ((TextView) line.findViewById(R.id.iv_goodsinfo_num)).getText().toString());
        assertEquals("¥ 45.00", ((TextView) line.findViewById(R.id.iv_goodsinfo_price)).getText().toString());
    }

    @Test
    public void merchantDetailShowsFeesSubsidyAndCodeQr() throws Exception {
        loginAs("zhangsan", "m1");
        Activity detail = Robolectric.buildActivity(SettleMerchantDetailActivity.class, new Intent()
                .putExtra("orderOid", "P202400001005").putExtra("payType", "1")).setup().get();
        waitFor(() -> textOf(detail, R.id.tv_order_no).length() > 0);
        assertEquals("交易成功", textOf(detail, R.id.tv_order_status));
        assertEquals(color(R.color.d61518), ((TextView) detail.findViewById(R.id.tv_settle_amount)).getCurrentTextColor());
        assertEquals("¥20.00", textOf(detail, R.id.tv_discount_no_amount));
        assertEquals("¥0.76", textOf(detail, R.id.app_trade_amount));
        assertEquals("周年庆满减补贴金额:", textOf(detail, R.id.tv_act_name));
        assertEquals("¥199.24", textOf(detail, R.id.tv_settle_amount));
        assertEquals("V100100520", textOf(detail, R.id.code_number));
        // The QR image must decode to the same code that is shown as text above it.
        assertEquals("V100100520", decodeQr(detail.findViewById(R.id.iv_code)));
    }

    @Test
    public void merchantInfoFromHomeGrid() throws Exception {
        Activity info = fromHomeGrid("zhangsan", "m1", "商户信息", MerchantInfoActivity.class);
        waitFor(() -> textOf(info, R.id.tv_merchant_name).length() > 0);
        assertEquals("老街小吃店", textOf(info, R.id.tv_merchant_name));
        // For m1 the deposit badge is visible. The next test checks that for m2 both badges are
        // hidden.
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_deposit_icon).getVisibility());
        assertEquals("¥2000.00", textOf(info, R.id.tv_remain_deposit_amount));
        assertEquals("¥356.80", textOf(info, R.id.tv_advance_amount));
        assertEquals("0.38%", textOf(info, R.id.tv_app_pay_service));
        assertEquals("T+7 自动结算", textOf(info, R.id.tv_settle_type));
        assertEquals("每周一", textOf(info, R.id.tv_settle_week));
        assertEquals("HT2023001", textOf(info, R.id.tv_agreement_no));
        // The bank card number is shown masked, with only its first and last four digits.
        assertEquals("6217 **** **** 1234", textOf(info, R.id.tv_bank_number));
    }

    @Test
    public void merchantInfoHidesBadgesOutsideAGroup() throws Exception {
        Activity info = fromHomeGrid("zhangsan", "m2", "商户信息", MerchantInfoActivity.class);
        waitFor(() -> textOf(info, R.id.tv_merchant_name).length() > 0);
        assertEquals(View.GONE, info.findViewById(R.id.tv_deposit_icon).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.tv_advance_icon).getVisibility());
    }

    @Test
    public void merchantQrCodeFromHomeGrid() throws Exception {
        Activity qr = fromHomeGrid("zhangsan", "m2", "收款码", MicrocodeActitity.class);
        android.graphics.drawable.Drawable back = ((TextView) qr.findViewById(R.id.btn_left)).getCompoundDrawables()[0];
        // The back button's left drawable must have bounds, otherwise it would take no space on
        // screen.
        assertTrue(back != null && back.getBounds().width() > 0);
        ImageView image = qr.findViewById(R.id.icon_microcode);
        waitFor(() -> loaded(image, 240));
        // For m2 the QR code at 240 pixels wide encodes the merchant id itself.
        assertEquals("m2", decodeQr(image));
    }

    // ------------------------------------------------------------------ helpers

    private MainActivity settleTab(String login, String merId, int rows) throws Exception {
        // rows is the row count expected on the first load. Callers must match the fixture: 3 by
        // default, or 10 when a full first page was added.
        loginAs(login, merId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The settlement list only exists after its tab is clicked, so the wait also checks for
        // null.
        main.findViewById(R.id.tv_jiesuan).performClick();
        waitFor(() -> main.findViewById(R.id.settleList) != null && rows(main.findViewById(R.id.settleList)) == rows);
        return main;
    }

    /** The statement of the tab's row, opened as the tab opens it. */
    private SettleDocActivity statement(int row) throws Exception {
        // row is a zero-based data index, so 1 is added to skip the refresh header.
        MainActivity main = settleTab("zhangsan", "m1", 3);
        ((ListView) main.findViewById(R.id.settleList)).performItemClick(null, row + 1, row + 1);
        SettleDocActivity doc = Robolectric.buildActivity(SettleDocActivity.class,
                opened(main, SettleDocActivity.class)).setup().get();
        // the first (H5) answer has come when the list's refresh label is set
        waitFor(() -> textOf(doc, R.id.xlistview_header_time).length() > 0);
        return doc;
    }

    private Activity fromHomeGrid(String login, String merId, String name, Class<? extends Activity> screen) throws Exception {
        loginAs(login, merId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.gl_content_home);
        // The grid fills asynchronously, so its items are only searched after they have arrived.
        waitFor(() -> grid.getAdapter().getCount() > 0);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Every item with that name is clicked, not just the first. opened() then takes the
            // first screen started.
            if (name.equals(((IconBean) grid.getAdapter().getItem(i)).name)) {
                grid.performItemClick(null, i, i);
            }
        }
        return Robolectric.buildActivity(screen, opened(main, screen)).setup().get();
    }

    /** The intent of the screen that activity has just started (waits for it). */
    private static Intent opened(Activity from, Class<? extends Activity> screen) throws Exception {
        // peekNextStartedActivity leaves the intent in place, so polling consumes nothing. An
        // earlier unrelated start would keep this wait from ever matching.
        waitFor(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName());
        });
        // Taking the intent here consumes it, so a later opened() call from the same activity sees
        // the next start.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Data rows of an XListView (without its own header and footer). */
    private static int rows(ListView list) {
        // The XListView adds a header and a footer, so an empty list gives 0.
        return list.getAdapter().getCount() - 2;
    }

    private static String text(ListView list, int position, int id) {
        // Views are built straight from the adapter with no convertView, so unlaid-out or
        // off-screen rows can be read too.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int color(int id) {
        // Resolves a colour resource to the ARGB int that getCurrentTextColor returns.
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }

    private static String day(int offset) {
        // Calendar.add rolls across month and year ends, so offset -1 on the first of a month
        // gives the last day of the previous month.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        // Locale.ROOT keeps ASCII digits, so the strings match whatever the app formats.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }

    /** A period as the tab shows it, e.g. 2024.05.06-2024.05.12. */
    private static String period(int start, int end) {
        return day(start).replace('-', '.') + "-" + day(end).replace('-', '.');
    }

    private void addPeriod(int start, int end) {
        JsonObject p = new JsonObject();
        // The new periods all belong to m1. The other fields needed by rows in the tab are left
        // unset.
        p.addProperty("merId", "m1");
        p.addProperty("startDate", day(start));
        p.addProperty("endDate", day(end));
        p.addProperty("paymentStatus", "1");
        server.data().getAsJsonArray("settlements").add(p);
    }

    private static void pickDate(View popup, int field, int offset) {
        // Clicking the field opens a DatePickerDialog, which is then read as the latest dialog
        // shown.
        popup.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        String[] ymd = day(offset).split("-");
        // DatePicker months are zero-based, so 1 is subtracted from the parsed month.
        picker.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling delivers the dialog's callback so the chosen date is on the field before the next
        // step.
        ShadowLooper.idleMainLooper();
    }

    /** A pull down on the list's top, released past the refresh header's height. */
    private static void pull(ListView list) {
        long t = SystemClock.uptimeMillis();
        // All three events share one timestamp. The drag goes from y 20 to y 420, which is 400
        // pixels down.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 420, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 420, 0));
    }

    /** Whether the image shows the stand-in's picture of that width (not the placeholder). Volley's
     *  image loader hands its answers over after a 100 ms delay, so the clock moves on too. */
    private static boolean loaded(ImageView image, int width) {
        // Each call moves the clock on 100 ms, so the repeated polls of waitFor keep advancing
        // time until the answer is delivered.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The width tells the loaded picture apart from the placeholder, whose bitmap is not that
        // width.
        return image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == width;
    }

    private static String decodeQr(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Pixels are copied row by row with a stride equal to the width, which is the layout
        // RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The ZXing decode throws if no QR code is found, so the test fails at this call.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() throws Exception {
        for (int k = 0; k < 10; k++) {
            // Same ten extra periods as the first test, so the first page is full and a second
            // page exists.
            addPeriod(-28 - 7 * k, -22 - 7 * k);
        }
        MainActivity main = settleTab("zhangsan", "m1", 10);
        ListView list = main.findViewById(R.id.settleList);
        // After the load-more request made while the backend fails, a second click must still
        // reach 13 rows, which it can only do if the failed page is requested again.
        whileBackendFails(() -> list.findViewById(R.id.xlistview_footer_hint).performClick());
        list.findViewById(R.id.xlistview_footer_hint).performClick();
        waitFor(() -> rows(list) == 13);
    }

    @Test
    public void settlementDetailRowShowsNoFiguresOfTheRowBefore() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SettleModel model = new SettleModel();
        SettleModel.Settle paid = model.new Settle();
        paid.amount = "50.00";
        paid.settlementAmount = "49.70";
        paid.payTypeNum = "1";
        paid.pjzfAmount = "0.30";
        // This item has neither a transaction amount nor a pay type number, so its row must not
        // keep figures from the item drawn before it.
        SettleModel.Settle bare = model.new Settle(); // no transaction amount, no pay type number
        bare.settlementAmount = "12.00";
        JieSuanDetailAdapter adapter = new JieSuanDetailAdapter(host);
        adapter.setData(Arrays.asList(paid, bare));
        ListView parent = new ListView(host);
        // The row built for item 0 is passed back in as convertView for item 1, the way a
        // scrolling list recycles rows.
        View row = adapter.getView(1, adapter.getView(0, null, parent), parent);
        assertEquals("结算金额：¥12.00", ((TextView) row.findViewById(R.id.tv_amount)).getText().toString());
        // Without the reset, this field and the fee would still show 49.70 and 0.30 from the first
        // item instead of 0.00.
        assertEquals("¥0.00", ((TextView) row.findViewById(R.id.tv_amount_red)).getText().toString());
        assertEquals("支付手续费：¥0.00", ((TextView) row.findViewById(R.id.tv_pjzfAmount)).getText().toString());
    }
}
