/*
 * Background service that turns an order detail delivered by intent into a printed receipt.
 * onHandleIntent reads a MerOrderDetailBean extra and, for the print action, calls printTest.
 * printTest builds the receipt text, encodes it as GBK, adds an image from the assets folder and
 * hands the ordered byte arrays to PrintQueue. Connection and writing are left to PrintQueue and
 * to the bt package's BtService, a different class from this one. This service only reports
 * progress through toasts posted to the main thread.
 */
package com.dortatix.yanzhengqi.service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dortatix.yanzhengqi.OnConnectCallBack;
import com.dortatix.yanzhengqi.PrintUtils;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.mobles.bean.MerOrderDetailBean;
import com.dortatix.yanzhengqi.mobles.bean.RecevingBean;
import com.dortatix.yanzhengqi.print.GPrinterCommand;
import com.dortatix.yanzhengqi.print.PrintPic;
import com.dortatix.yanzhengqi.print.PrintQueue;
import com.dortatix.yanzhengqi.utils.Utils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;


/**
 * IntentService handles one intent at a time on a worker thread, so the printTest calls never
 * overlap.
 */
public class BtService extends IntentService {

    /**
     * The system needs this no-argument constructor to instantiate the service.
     */
    public BtService() {
        super("BtService");
    }

    public BtService(String name) {
        super(name);
    }

    /**
     * A Toast needs a thread with a Looper, and onHandleIntent runs on a worker thread, so the
     * toast is posted to the main looper with the service as its Context.
     */
    private void showToastByRunnable(final IntentService context, final CharSequence text, final int duration) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, duration).show();
            }
        });
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Read before the action check; a missing extra leaves null, which printTest answers with
        // the failure toast.
        MerOrderDetailBean detailBean = intent == null ? null : (MerOrderDetailBean) intent.getSerializableExtra("printMerchantDetail");
        if (intent != null && intent.getAction() != null) {
            final String action = intent.getAction();
            // Only this action prints; any other action, or none, is ignored.
            if (action.equals("action_print_detail")) {
                // Resolves to the MerOrderDetailBean overload through the static type of
                // detailBean.
                printTest(detailBean);
            }
        }
    }

    /**
     * Builds the same receipt as the MerOrderDetailBean overload from the public fields of a
     * RecevingBean.Coummer; zh_amount fills the payable row.
     */
    private void printTest(final RecevingBean.Coummer coummer) {
        if (coummer != null) {

            // Heading block, encoded as its own array ahead of the body.
            StringBuffer bufferBold = new StringBuffer();
            String title1 = "消费凭证";
            bufferBold.append(title1).append("\n\n");

            StringBuffer buffer1 = new StringBuffer();
            // The merchant name and its star divider appear only when the stored user bean has a
            // non-empty merchantCname.
            if (Utils.notEmpty(UserPersist.getUserBean().merchantCname)) {
                String title = PrintUtils.printTitle(UserPersist.getUserBean().merchantCname);
                buffer1.append(title).append("\n");
                String msg2 = PrintUtils.printStar("");
                buffer1.append(msg2).append("\n");
            }
            // Each optional row is added only if Utils.notEmpty passes, so an absent field leaves
            // no blank line.
            if (Utils.notEmpty(coummer.order_no)) {
                String msg3 = PrintUtils.printThreeData("订单号", coummer.order_no);
                buffer1.append(msg3).append("\n");
            }
            if (Utils.notEmpty(coummer.create_time)) {
                String msg1 = PrintUtils.printThreeData("消费时间", coummer.create_time);
                // The double newline separates the header block from the detail section.
                buffer1.append(msg1).append("\n\n");
            }
            // The detail heading and its divider are always printed, even when every amount row is
            // skipped.
            String title2 = PrintUtils.printTitle("消费明细");
            buffer1.append(title2).append("\n");
            String msg4 = PrintUtils.printStar("");
            buffer1.append(msg4).append("\n");
            if (Utils.notEmpty(coummer.amount)) {
                String msg5 = PrintUtils.printThreeData("消费金额", coummer.amount);
                buffer1.append(msg5).append("\n");
            }
            if (Utils.notEmpty(coummer.js_amount)) {
                String msg6 = PrintUtils.printThreeData("不优惠/不返现金额", coummer.js_amount);
                buffer1.append(msg6).append("\n");
            }
            if (Utils.notEmpty(coummer.discount_amount)) {
                String msg7 = PrintUtils.printThreeData("优惠金额", coummer.discount_amount);
                buffer1.append(msg7).append("\n");
            }
            if (Utils.notEmpty(coummer.zh_amount)) {
                String msg8 = PrintUtils.printThreeData("应付金额", coummer.zh_amount);
                buffer1.append(msg8).append("\n");
            }
            if (Utils.notEmpty(coummer.h_amount)) {
                String msg9 = PrintUtils.printThreeData("现金券抵扣", coummer.h_amount);
                buffer1.append(msg9).append("\n");
            }
            if (Utils.notEmpty(coummer.y_amount)) {
                String msg10 = PrintUtils.printThreeData("余额抵扣", coummer.y_amount);
                buffer1.append(msg10).append("\n");
            }
            if (Utils.notEmpty(coummer.v_amount)) {
                String msg11 = PrintUtils.printThreeData("实付金额", coummer.v_amount);
                buffer1.append(msg11).append("\n");
            }
            String msg12 = PrintUtils.printStar("");
            buffer1.append(msg12).append("\n");
            // The image bytes are placed after this closing line.
            buffer1.append("扫描下载示例商城app，立享更多优惠").append("\n");

            // Footer text, sent after the image.
            StringBuffer buffer11 = new StringBuffer();
            buffer11.append("退款说明:如需退款，请将订单号在下单一小时内提供商家进行操作");
            buffer11.append("\n");
            String msgexplain = PrintUtils.printStar("");
            buffer11.append(msgexplain).append("\n");
            buffer11.append("谢谢惠顾，欢迎下次光临！");
            buffer11.append("\n\n");
            try {

                ArrayList<byte[]> bytes = new ArrayList<>();

                String message = String.valueOf(buffer1);
                String message_shuoming = String.valueOf(buffer11);
                InputStream is;
                BufferedInputStream bis;

                // If the asset cannot be opened, the job is abandoned with no toast.
                try {
                    is = getAssets().open("code_zxing.png");
                    bis = new BufferedInputStream(is);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                Bitmap bitmap = BitmapFactory.decodeStream(bis);
                // Closing the buffered stream also closes the asset stream beneath it.
                bis.close();

                PrintPic printPic = PrintPic.getInstance();
                // init has to read the bitmap before the bitmap is recycled below; recycling frees
                // its pixels, so printDraw works only from what PrintPic kept.
                printPic.init(bitmap);
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                // The reset command is the first array in the job, ahead of any text.
                bytes.add(GPrinterCommand.reset);
                byte[] bytesk = printPic.printDraw();

                // Half the amount by which 32 exceeds the image array length. A 20-byte image
                // gives (32 - 20) / 2 = 6; an image longer than 32 bytes gives a negative count,
                // so the loops do not run.
                int length = (32 - bytesk.length) / 2;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < length; i++) {
                    sb.append("");
                }

                StringBuilder sb2 = new StringBuilder();
                for (int i = 0; i < length; i++) {
                    sb2.append("");
                }

                // Both strings are empty whatever the count, because each loop appends the empty
                // string, so the arrays added around the image carry no bytes.
                String sbStr = String.valueOf(sb);
                String sbStr2 = String.valueOf(sb2);
                // The list order is the print order: reset, heading, body, spacer, image, spacer,
                // footer, print command. getBytes("gbk") can throw UnsupportedEncodingException,
                // an IOException caught below.
                bytes.add(String.valueOf(bufferBold).getBytes("gbk"));

                bytes.add(message.getBytes("gbk"));
                bytes.add(sbStr.getBytes("gbk"));
                bytes.add(bytesk);
                bytes.add(sbStr2.getBytes("gbk"));
                bytes.add(message_shuoming.getBytes("gbk"));
                // The print command closes the job.
                bytes.add(GPrinterCommand.print);

                // add replaces any job PrintQueue still holds pending and calls back at once with
                // the current state, before it connects or writes.
                PrintQueue.getQueue(getApplicationContext()).add(bytes, new OnConnectCallBack() {
                    @Override
                    public void getConnectState(int state) {
                        // state 3 means the printer is connected
                        if (state != com.dortatix.yanzhengqi.bt.BtService.STATE_CONNECTED) {
                            // Shown when PrintQueue is only starting a connection; the job stays
                            // pending there until a later print call finds the printer connected.
                            showToastByRunnable(BtService.this, "蓝牙正在尝试连接,若长时间无反应，请重启打印机...", Toast.LENGTH_SHORT);
                        } else {
                            BtService.this.showToastByRunnable(BtService.this, "打印开始...", Toast.LENGTH_SHORT);
                        }

                    }
                });
            } catch (IOException e) {
                // Encoding or close failures only print a stack trace; no toast reaches the user.
                e.printStackTrace();
            }
        } else {
            // A null order produces the failure toast instead.
            showToastByRunnable(this, "获取打印数据失败", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Same receipt layout, read through MerOrderDetailBean getters; getPayTime fills the time row
     * and getYf_amount the payable row.
     */
    private void printTest(final MerOrderDetailBean menyInfo) {
        if (menyInfo != null) {

            StringBuffer bufferBold = new StringBuffer();
            String title1 = "消费凭证";
            bufferBold.append(title1).append("\n\n");

            StringBuffer buffer1 = new StringBuffer();
            if (Utils.notEmpty(UserPersist.getUserBean().merchantCname)) {
                String title = PrintUtils.printTitle(UserPersist.getUserBean().merchantCname);
                buffer1.append(title).append("\n");
                String msg2 = PrintUtils.printStar("");
                buffer1.append(msg2).append("\n");
            }
            // As in the other overload, empty fields are skipped rather than printed blank.
            if (Utils.notEmpty(menyInfo.getOrderNo())) {
                String msg3 = PrintUtils.printThreeData("订单号", menyInfo.getOrderNo());
                buffer1.append(msg3).append("\n");
            }
            if (Utils.notEmpty(menyInfo.getPayTime())) {
                String msg1 = PrintUtils.printThreeData("消费时间", menyInfo.getPayTime());
                buffer1.append(msg1).append("\n\n");
            }
            String title2 = PrintUtils.printTitle("消费明细");
            buffer1.append(title2).append("\n");
            String msg4 = PrintUtils.printStar("");
            buffer1.append(msg4).append("\n");
            if (Utils.notEmpty(menyInfo.getAmount())) {
                String msg5 = PrintUtils.printThreeData("消费金额", menyInfo.getAmount());
                buffer1.append(msg5).append("\n");
            }
            if (Utils.notEmpty(menyInfo.getJs_amount())) {
                String msg6 = PrintUtils.printThreeData("不优惠/不返现金额", menyInfo.getJs_amount());
                buffer1.append(msg6).append("\n");
            }
            if (Utils.notEmpty(menyInfo.getDiscount_amount())) {
                String msg7 = PrintUtils.printThreeData("优惠金额", menyInfo.getDiscount_amount());
                buffer1.append(msg7).append("\n");
            }
            if (Utils.notEmpty(menyInfo.getYf_amount())) {
                String msg8 = PrintUtils.printThreeData("应付金额", menyInfo.getYf_amount());
                buffer1.append(msg8).append("\n");
            }
            // The deduction rows come between the payable and paid amounts, in the order appended
            // here.
            if (Utils.notEmpty(menyInfo.getH_amount())) {
                String msg9 = PrintUtils.printThreeData("现金券抵扣", menyInfo.getH_amount());
                buffer1.append(msg9).append("\n");
            }
            if (Utils.notEmpty(menyInfo.getY_amount())) {
                String msg10 = PrintUtils.printThreeData("余额抵扣", menyInfo.getY_amount());
                buffer1.append(msg10).append("\n");
            }
            if (Utils.notEmpty(menyInfo.getV_amount())) {
                String msg11 = PrintUtils.printThreeData("实付金额", menyInfo.getV_amount());
                buffer1.append(msg11).append("\n");
            }
            String msg12 = PrintUtils.printStar("");
            buffer1.append(msg12).append("\n");
            buffer1.append("扫描下载示例商城app，立享更多优惠").append("\n");

            StringBuffer buffer11 = new StringBuffer();
            buffer11.append("退款说明:如需退款，请将订单号在下单一小时内提供商家进行操作");
            buffer11.append("\n");
            String msgexplain = PrintUtils.printStar("");
            buffer11.append(msgexplain).append("\n");
            buffer11.append("谢谢惠顾，欢迎下次光临！");
            buffer11.append("\n\n");
            try {


                ArrayList<byte[]> bytes = new ArrayList<>();

                String message = String.valueOf(buffer1);
                String message_shuoming = String.valueOf(buffer11);
                InputStream is;
                BufferedInputStream bis;

                // Opening a missing asset throws here, and the job is dropped with no toast.
                try {
                    is = getAssets().open("code_zxing.png");
                    bis = new BufferedInputStream(is);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                Bitmap bitmap = BitmapFactory.decodeStream(bis);
                bis.close();

                PrintPic printPic = PrintPic.getInstance();
                // Must precede the recycle call below, which frees the bitmap's pixels.
                printPic.init(bitmap);
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                bytes.add(GPrinterCommand.reset);
                byte[] bytesk = printPic.printDraw();

                // The same half-difference from 32 as the other overload, e.g. a 40-byte image
                // gives -4, and the loops skip.
                int length = (32 - bytesk.length) / 2;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < length; i++) {
                    sb.append("");
                }

                StringBuilder sb2 = new StringBuilder();
                for (int i = 0; i < length; i++) {
                    sb2.append("");
                }

                String sbStr = String.valueOf(sb);
                String sbStr2 = String.valueOf(sb2);
                // The GBK arrays keep the reset, heading, body, image, footer, print order that
                // the printer receives.
                bytes.add(String.valueOf(bufferBold).getBytes("gbk"));

                bytes.add(message.getBytes("gbk"));
                bytes.add(sbStr.getBytes("gbk"));
                bytes.add(bytesk);
                bytes.add(sbStr2.getBytes("gbk"));
                bytes.add(message_shuoming.getBytes("gbk"));
                bytes.add(GPrinterCommand.print);

                // The callback runs synchronously inside add, before any bytes are written.
                PrintQueue.getQueue(getApplicationContext()).add(bytes, new OnConnectCallBack() {
                    @Override
                    public void getConnectState(int state) {
                        // state 3 means the printer is connected
                        if (state != com.dortatix.yanzhengqi.bt.BtService.STATE_CONNECTED) {
                            showToastByRunnable(BtService.this, "蓝牙正在尝试连接,若长时间无反应，请重启打印机...", Toast.LENGTH_SHORT);
                        } else {
                            BtService.this.showToastByRunnable(BtService.this, "打印开始...", Toast.LENGTH_SHORT);
                        }

                    }
                });
            } catch (IOException e) {
                // Only logged; the service then finishes this intent.
                e.printStackTrace();
            }
        } else {
            // Shown when the intent carried no MerOrderDetailBean.
            showToastByRunnable(this, "获取打印数据失败", Toast.LENGTH_SHORT);
        }
    }
}
