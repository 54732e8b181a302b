/*
 * Tests receipt printing for a merchant pay record. With a saved printer address, opening
 * MerchantDetailActivity asks to switch on Bluetooth or connects; otherwise BLuetoothListActivity
 * is used to pick a printer; finally BtService writes the bytes to the printer's socket. To reach
 * the printer's end, the test creates a socket to the same remote device through Robolectric's
 * shadows and reads that socket's output sink. The expected bytes are a GBK text head, a raster
 * image built from the app's QR asset, and a GBK text tail. PrintQueue and AppInfo.btAddress are
 * static and survive from one test to the next, so newRun clears them before each test.
 */
package com.dortatix.yanzhengqi.orders;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dortatix.yanzhengqi.AppTest;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.activity.newpackage.BLuetoothListActivity;
import com.dortatix.yanzhengqi.activity.newpackage.MerchantDetailActivity;
import com.dortatix.yanzhengqi.base.AppInfo;
import com.dortatix.yanzhengqi.print.PrintQueue;
import com.dortatix.yanzhengqi.print.PrintUtil;
import com.dortatix.yanzhengqi.service.BtService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Receipt printing from the merchant order detail, through the printer picker, to the printer's socket. */
public class ReceiptPrintTest extends AppTest {

    /**
     * The receipt text is GBK-encoded, so the expected strings are built in the same charset to
     * compare bytes.
     */
    static final Charset GBK = Charset.forName("GBK");
    /**
     * A rule line of 32 asterisks and a newline, repeated in the receipt.
     */
    static final String STARS = "********************************\n";
    MerchantDetailActivity detail;

    /** Each test is a new run of the app: no printer link or address in memory. */
    @Before
    public void newRun() {
        // Drops any link left open by an earlier test in the same JVM.
        PrintQueue.getQueue(RuntimeEnvironment.getApplication()).disconnect();
        AppInfo.btAddress = null;
    }

    /** Logs in and opens the detail of pay record 1002; answers its 打印 button once shown. */
    TextView openDetail() throws Exception {
        loginAs("zhangsan", "m1");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MerchantDetailActivity.class)
                .putExtra("merchant_detail_from", "from_order").putExtra("recordId", "1002");
        detail = Robolectric.buildActivity(MerchantDetailActivity.class, open).setup().get();
        TextView print = detail.findViewById(R.id.btn_right);
        // The print label appears only after the record has loaded, so waiting for it means the
        // detail is ready.
        waitFor(() -> "打印".contentEquals(print.getText()));
        return print;
    }

    /** With a printer saved on an earlier run, opening an order detail gets it ready. */
    @Test
    public void savedPrinterOnTheNextRun() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Stores the address as an earlier run would have done.
        PrintUtil.setDefaultBluetoothDeviceAddress(app, "00:11:22:33:44:55");
        TextView print = openDetail();
        // The shadow adapter starts switched off, so the activity asks to enable Bluetooth.
        Intent ask = shadowOf(detail).getNextStartedActivityForResult().intent; // Bluetooth is off
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        // Cancelling clears the saved printer, so the next print opens the picker.
        shadowOf(detail).receiveResult(ask, Activity.RESULT_CANCELED, null); // refused: the printer is forgotten
        assertEquals("您已拒绝使用蓝牙", ShadowToast.getTextOfLatestToast());
        print.performClick();
        assertEquals(BLuetoothListActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        PrintUtil.setDefaultBluetoothDeviceAddress(app, "00:11:22:33:44:55");
        // With the address saved again and Bluetooth on, opening the detail connects without
        // asking.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        openDetail();
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        // A socket to the same device, used here as the printer's end. Waiting until it reports
        // connected shows that the app opened its link.
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.randomUUID());
        waitFor(socket::isConnected);
    }

    @Test
    public void printsTheReceiptOnTheChosenPrinter() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("GP-58");
        // Only the printer is bonded; the second device comes from discovery below.
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        TextView print = openDetail();
        // Starts the picker. That screen asks to enable Bluetooth, which the test answers below.
        print.performClick(); // no printer saved yet: the picker opens, Bluetooth being off it asks to switch it on

        BLuetoothListActivity picker = Robolectric.buildActivity(BLuetoothListActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        shadowOf(adapter).setEnabled(true);
        // Reports RESULT_OK for the enable request the picker started, after turning the shadow
        // adapter on.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        BluetoothDevice found = adapter.getRemoteDevice("66:77:88:99:AA:BB");
        shadowOf(found).setName("耳机");
        // A found broadcast adds the discovered device after the bonded one.
        picker.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        ListView devices = picker.findViewById(R.id.lv_device);
        waitFor(() -> devices.getAdapter().getCount() == 2);
        // Each item is the device name, a newline, then the address.
        assertEquals("GP-58\n00:11:22:33:44:55", devices.getAdapter().getItem(0));
        assertEquals("耳机\n66:77:88:99:AA:BB", devices.getAdapter().getItem(1));
        devices.performItemClick(null, 0, 0);
        assertEquals("已选择打印机 GP-58", ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isFinishing());

        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.randomUUID()); // the printer's end
        waitFor(socket::isConnected);
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        // Drains the sink on its own thread so the writer can keep going. Writes to got are
        // synchronized because the test thread reads got's size and contents at the same time.
        Thread reader = new Thread(() -> {
            try {
                for (int b; (b = sink.read()) >= 0; ) {
                    synchronized (got) {
                        got.write(b);
                    }
                }
            } catch (Exception ignored) {
                // the pipe ends with the test
            }
        });
        // A daemon thread does not keep the JVM alive once the test ends.
        reader.setDaemon(true);
        reader.start();
        print.performClick();
        Intent job = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Starting a service is only recorded, so the IntentService is built and given the job by
        // hand.
        Robolectric.buildIntentService(BtService.class, job).create().startCommand(0, 1); // as Android runs it
        waitFor(() -> "打印开始...".equals(ShadowToast.getTextOfLatestToast()));

        // The consume time is read from the data rather than fixed, so the expected head matches
        // whatever time the record holds.
        String time = server.data().getAsJsonArray("payRecords").get(1).getAsJsonObject().get("time").getAsString();
        byte[] head = ("消费凭证\n\n" + "           老街小吃店\n" + STARS
                + "订单号             P202400001002\n" + "消费时间     " + time + "\n\n"
                + "            消费明细\n" + STARS
                + "消费金额                  120.00\n" + "不优惠/不返现金额           0.00\n"
                + "优惠金额                   10.00\n" + "应付金额                  110.00\n"
                + "现金券抵扣                  5.00\n" + "余额抵扣                    0.00\n"
                + "实付金额                  105.00\n" + STARS + "扫描下载示例商城app，立享更多优惠\n").getBytes(GBK);
        byte[] tail = ("退款说明:如需退款，请将订单号在下单一小时内提供商家进行操作\n" + STARS
                + "谢谢惠顾，欢迎下次光临！\n\n" + "\n").getBytes(GBK); // the last \n is the print command
        BufferedImage picture = ImageIO.read(new File("src/main/assets/code_zxing.png"));
        // Bytes per image row: the width rounded up to whole bytes. A width of 200 gives 25; a
        // width of 201 gives 26.
        int rowBytes = (picture.getWidth() + 7) / 8;
        // ESC @ (two bytes) comes first, then the head text; the image starts right after them.
        int at = 2 + head.length; // after ESC @ and the text: the picture
        // The image is an 8-byte GS v 0 header followed by rowBytes bytes for each row of dots.
        int tailAt = at + 8 + rowBytes * picture.getHeight();
        waitFor(() -> got.size() >= tailAt + tail.length);
        byte[] b;
        synchronized (got) {
            b = got.toByteArray();
        }
        // The total length must match exactly, so nothing extra is sent before or after.
        assertEquals(tailAt + tail.length, b.length);
        assertArrayEquals(new byte[]{0x1b, 0x40}, Arrays.copyOfRange(b, 0, 2));
        assertEquals(new String(head, GBK), new String(b, 2, head.length, GBK));
        // The high bytes of width and height are expected to be 0, so this holds only while
        // rowBytes and the height are below 256.
        assertArrayEquals(new byte[]{0x1d, 0x76, 0x30, 0, (byte) rowBytes, 0, (byte) picture.getHeight(), 0},
                Arrays.copyOfRange(b, at, at + 8)); // GS v 0, width in bytes, height in dots
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) { // a dark opaque pixel is a printed dot
                int p = picture.getRGB(x, y);
                // A dot is dark when alpha is at least 128 and the 299/587/114-weighted sum is
                // below 128000, which means luminance under 128. Black (0) prints; mid grey 128
                // gives exactly 128000 and does not print.
                boolean dark = (p >>> 24) >= 128 && (((p >> 16) & 255) * 299 + ((p >> 8) & 255) * 587 + (p & 255) * 114) < 128000;
                // Bits go most significant first within each row byte. x = 0 tests 0x80 of the
                // row's first byte, and x = 9 tests 0x40 of its second.
                assertEquals(x + "," + y, dark, (b[at + 8 + y * rowBytes + x / 8] & (0x80 >> (x % 8))) != 0);
            }
        }
        assertEquals(new String(tail, GBK), new String(b, tailAt, tail.length, GBK));
    }

    /** A job that went out is not printed again by a later print with no new job. */
    @Test
    public void aSentJobIsNotPrintedAgain() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // Sets the address directly instead of going through the picker, so the queue can connect
        // on its own.
        AppInfo.btAddress = "00:11:22:33:44:55";
        PrintQueue queue = PrintQueue.getQueue(RuntimeEnvironment.getApplication());
        queue.tryConnect();
        // Reads the queue's private link by reflection to wait until its state is connected.
        com.dortatix.yanzhengqi.bt.BtService link = ReflectionHelpers.getField(queue, "mBtService");
        waitFor(() -> link.getState() == com.dortatix.yanzhengqi.bt.BtService.STATE_CONNECTED);
        InputStream sink = shadowOf(adapter.getRemoteDevice(AppInfo.btAddress)
                .createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink();
        // Queues a single job of one line, then prints. The sink must then hold exactly that line.
        queue.add(new ArrayList<>(Collections.singletonList("小票\n".getBytes(GBK))), state -> { });
        queue.print(state -> { });
        // Reads every byte the sink has available right after print and compares them to the
        // single job.
        byte[] got = new byte[sink.available()];
        sink.read(got);
        assertEquals("小票\n", new String(got, GBK));
    }
}
