/*
 * Opens the merchant and goods order detail activities with intent extras, waits for the order
 * number, and checks the texts, colours, visibilities, clipboard and started activities. The
 * screen field holds the decor view of the activity opened last, and texts, visibility and colour
 * all read from it. So open must come first, and a later open moves every check after it to the
 * new screen. The last test calls Utils.setOrderStatus directly on a bare TextView and View for a
 * table of cases.
 */
package com.dortatix.yanzhengqi.orders;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dortatix.yanzhengqi.AppTest;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.activity.newpackage.CheckRefundActivity;
import com.dortatix.yanzhengqi.activity.newpackage.DeliverActivity;
import com.dortatix.yanzhengqi.activity.newpackage.GoodsOrderDetailActivity;
import com.dortatix.yanzhengqi.activity.newpackage.MerchantDetailActivity;
import com.dortatix.yanzhengqi.mobles.bean.OrderDetailBean;
import com.dortatix.yanzhengqi.utils.Utils;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.dortatix.yanzhengqi.orders.OrderListTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The two order detail screens, and the goods order status rule they and the list share. */
public class OrderDetailTest extends AppTest {

    /**
     * The application context is used for intents, resources, colour lookups and the clipboard.
     */
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open and null until the first open.
     */
    View screen;

    /** Opens the screen with these extras (key, value, ...) and waits for its order number. */
    <T extends Activity> T open(Class<T> type, String... extras) throws Exception {
        Intent intent = new Intent(app, type);
        // Extras come in pairs, key at even index and value after it; an odd count makes extras[i
        // + 1] throw.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        screen = activity.getWindow().getDecorView();
        // The order number is filled in asynchronously, so its first text marks the screen as
        // loaded.
        waitFor(() -> texts(R.id.tv_order_no).length() > 0);
        return activity;
    }

    /** The texts of these views, space-separated. */
    String texts(int... ids) {
        StringBuilder sb = new StringBuilder();
        // A space goes before every text except the first; if the first text is empty, the second
        // still gets no leading space.
        for (int id : ids) sb.append(sb.length() > 0 ? " " : "").append(((TextView) screen.findViewById(id)).getText());
        return sb.toString();
    }

    int visibility(int id) {
        return screen.findViewById(id).getVisibility();
    }

    int colour(int id) {
        // getCurrentTextColor gives the resolved ARGB int, which the tests compare with the colour
        // resource's value.
        return ((TextView) screen.findViewById(id)).getCurrentTextColor();
    }

    String clipboard() {
        // Reads the first item of the primary clip; with nothing copied there is no clip to read.
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void merchantOrderDetailLinesCopyAndRefundRow() throws Exception {
        loginAs("zhangsan", "m1");
        Activity detail = open(MerchantDetailActivity.class, "merchant_detail_from", "from_order", "recordId", "1002");
        assertEquals("订单编号: P202400001002 120.00 交易成功 新客立减 ¥ 10.00", texts(R.id.tv_order_no,
                R.id.tv_sellout_amount_first, R.id.tv_order_status, R.id.tv_activity_name, R.id.tv_activity_amount));
        // A payment's amount uses d61518, while the refund below uses a37a732.
        assertEquals(app.getResources().getColor(R.color.d61518), colour(R.id.tv_sellout_amount_first));
        // The money chain: 120.00 minus 10.00 discount gives 110.00 payable, minus 5.00 privilege
        // and 0.00 balance gives 105.00 final.
        assertEquals("¥120.00 ¥0.00 ¥10.00 ¥110.00 ¥5.00 ¥0.00 ¥105.00", texts(R.id.tv_sellout_amount_second,
                R.id.tv_discount_no_amount, R.id.total_discount, R.id.tv_info_yingfu_price, R.id.privilege_amount,
                R.id.balance_pj_amount, R.id.paysum_final_info));
        // The time is read from the second payRecord in the server data, so both time lines are
        // checked against the seeded value.
        String time = server.data().getAsJsonArray("payRecords").get(1).getAsJsonObject().get("time").getAsString();
        assertEquals("支付人: 李女士 139****5678 支付方式: 支付宝 创建时间: " + time + " 支付时间: " + time,
                texts(R.id.tv_order_mobile, R.id.tv_pay_type, R.id.tv_create_time, R.id.tv_pay_time));
        assertEquals(View.GONE, visibility(R.id.tv_refund_time));
        assertEquals("打印", texts(R.id.btn_right));

        assertEquals("V100100212", texts(R.id.code_number));
        // The code image is decoded with ZXing and must read as the code number shown above it.
        Bitmap qr = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("V100100212", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

        // tap comes from OrderListTest; the copy link copies the order number alone, without its
        // label.
        tap(detail.findViewById(R.id.tv_copy));
        assertEquals("P202400001002", clipboard());
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());

        // A recordId ending in -r opens a refund: a negative amount in the refund colour, a refund
        // time row, and no print button.
        open(MerchantDetailActivity.class, "merchant_detail_from", "from_order", "recordId", "1003-r"); // a refund
        assertEquals("-35.50 退款成功", texts(R.id.tv_sellout_amount_first, R.id.tv_order_status));
        assertEquals(app.getResources().getColor(R.color.a37a732), colour(R.id.tv_sellout_amount_first));
        assertEquals(View.VISIBLE, visibility(R.id.tv_refund_time));
        assertEquals(View.GONE, visibility(R.id.btn_right)); // no printing
    }

    @Test
    public void goodsOrderDetailShipAndRefundReview() throws Exception {
        loginAs("zhangsan", "m1");
        Activity detail = open(GoodsOrderDetailActivity.class, "merchant_detail_from", "from_order", "orderOid", "G202400001001");
        assertEquals("154.00 待发货", texts(R.id.tv_sellout_amount_first, R.id.tv_order_status));
        assertEquals(app.getResources().getColor(R.color.d61518), colour(R.id.tv_order_status));
        assertEquals("收货人:李四 139****8888 北京市海淀区中关村大街 1 号 请尽快发货",
                texts(R.id.tv_receiver_name, R.id.tv_receiver_mobile, R.id.tv_receiver_address, R.id.tv_leave_message));
        ListView goods = detail.findViewById(R.id.mylist);
        // The goods line at adapter position 1 is read from a freshly inflated view.
        View line = goods.getAdapter().getView(1, null, goods);
        assertEquals("手工牛轧糖 ¥25.00 x2", OrderListTest.text(line, R.id.iv_goodsinfo_name) + " "
                + OrderListTest.text(line, R.id.iv_goodsinfo_price) + " " + OrderListTest.text(line, R.id.iv_goodsinfo_num));
        // 149.00 for goods plus 10.00 delivery minus 5.00 discount gives the 154.00 payable and
        // paid.
        assertEquals("¥154.00 ¥149.00 ¥10.00 ¥-5.00 ¥154.00 ¥154.00", texts(R.id.tv_sellout_amount_second,
                R.id.tv_info_all_price, R.id.tv_info_deliver_price, R.id.total_discount, R.id.tv_info_yingfu_price,
                R.id.paysum_final_info));
        JsonObject order = server.data().getAsJsonArray("goodsOrders").get(0).getAsJsonObject();
        assertEquals("支付人: 李四 139****8888 支付方式: 微信支付 创建时间:" + order.get("orderTime").getAsString()
                + " 付款时间:" + order.get("payTime").getAsString(),
                texts(R.id.tv_order_mobile, R.id.tv_pay_type, R.id.tv_create_time, R.id.tv_pay_time));
        // Both shipping rows stay hidden while the order waits to be shipped.
        assertEquals(View.GONE, visibility(R.id.tv_send_order_time));
        assertEquals(View.GONE, visibility(R.id.lins_senddeliver_info));
        tap(detail.findViewById(R.id.tv_copy));
        assertEquals("G202400001001", clipboard());
        // The ship button starts DeliverActivity carrying the order as a serializable
        // OrderDetailBean.
        tap(detail.findViewById(R.id.tv_commit));
        Intent ship = shadowOf(detail).getNextStartedActivity();
        assertEquals(DeliverActivity.class.getName(), ship.getComponent().getClassName());
        assertEquals("G202400001001", ((OrderDetailBean) ship.getSerializableExtra("detailBean")).getOrderNo());

        // from the message of a refund request waiting for review (message orderStatus 7)
        Activity review = open(GoodsOrderDetailActivity.class, "merchant_detail_from", "from_message",
                "orderOid", "G202400001005", "payType", "7");
        // Even with a tracking number, the order reads as a refund request in progress.
        assertEquals("退款申请中 圆通速递:YT5556667778", texts(R.id.tv_order_status, R.id.tv_deliver_compress_no));
        // Shipping is hidden, and the refund check row starts CheckRefundActivity carrying the
        // refund id.
        assertEquals(View.GONE, visibility(R.id.lins_commit));
        tap(review.findViewById(R.id.lins_refund_check));
        Intent audit = shadowOf(review).getNextStartedActivity();
        assertEquals(CheckRefundActivity.class.getName(), audit.getComponent().getClassName());
        assertEquals("R1", audit.getStringExtra("mOrderRefundId"));
    }

    /** Status text, colour and ship row of a goods order, as the list rows and the detail show them. */
    @Test
    public void goodsOrderStatusRule() {
        // Each case holds, space-separated, orderStatus, auditStatus (a dash stands for an empty
        // string), expected text, colour resource name, and whether the ship row stays shown.
        String[] cases = { // orderStatus auditStatus text colour row
                "1 - 待发货 d61518 shown", "3 2 已完成 zhi gone", "4 3 已退款 a37a732 gone", "1 0 退款申请中 d61518 gone"};
        TextView status = new TextView(app);
        View row = new View(app);
        for (String c : cases) {
            String[] f = c.split(" ");
            // The row is made visible before each call, so a gone result can only come from that
            // call.
            row.setVisibility(View.VISIBLE);
            Utils.setOrderStatus(app, f[0], f[1].replace("-", ""), row, status);
            // The colour name becomes a resource id through getIdentifier and then a colour int.
            int colour = app.getResources().getColor(app.getResources().getIdentifier(f[3], "color", app.getPackageName()));
            // The case string is the failure message, and expected and actual are both joined as
            // text, colour and visibility, so a failing case names itself.
            assertEquals(c, f[2] + " " + colour + " " + f[4].equals("shown"),
                    status.getText() + " " + status.getCurrentTextColor() + " " + (row.getVisibility() == View.VISIBLE));
        }
    }
}
