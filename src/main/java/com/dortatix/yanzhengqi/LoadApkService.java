/*
 * Downloads an APK from a URL stored in LocalData to external storage, shows its progress in a
 * notification, then opens the file for install and stops the service. onStart checks for network,
 * mounted storage and more than 5 MB free space. It then calls showNotification, which builds the
 * notification and remoteViews fields, and starts LoadTask. LoadTask streams the file on a
 * background thread and posts DOWNLOADING, DOWNLOAD_FAILED or DOWNLOAD_FINISHED messages to
 * mHandler, which updates those shared fields. The handler uses notification and remoteViews, so
 * showNotification must run before any message is posted.
 */
package com.dortatix.yanzhengqi;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.StatFs;
import android.widget.RemoteViews;

import com.dortatix.yanzhengqi.activity.newpackage.MainActivity;
import com.dortatix.yanzhengqi.network.ApiConstants;
import com.dortatix.yanzhengqi.utils.LocalData;
import com.dortatix.yanzhengqi.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class LoadApkService extends Service {
    private RemoteViews remoteViews;
    private Notification notification;
    private NotificationManager manger;
    public static int loadState = 0;
    /**
     * Every notify call reuses this id, so each update replaces the notification that
     * showNotification posted.
     */
    public static final int NOTIFICATION_ID = 1;
    /**
     * Values for Message.what; for DOWNLOADING and DOWNLOAD_FAILED, arg1 carries the percent done.
     */
    public static final int DOWNLOAD_FAILED = 1;
    public static final int DOWNLOADING = 2;
    public static final int DOWNLOAD_FINISHED = 3;
    private Intent loadIntent = null;
    /**
     * Set by LoadTask on the background thread before DOWNLOAD_FINISHED is sent; the handler reads
     * it to build the install intent.
     */
    private File file;

    /**
     * Created when the service is constructed, which happens on the main thread, so its updates
     * run there and not on the AsyncTask thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (DOWNLOAD_FAILED == msg.what) {
                LoadApkService.this.remoteViews.setProgressBar(R.id.notification_progress_bar, 100, msg.arg1, false);
                LoadApkService.this.remoteViews.setTextViewText(R.id.notification_textView, "下载失败");
                LoadApkService.this.notification.contentView = LoadApkService.this.remoteViews;
                // Auto-cancel lets the user dismiss a failed download; the bar stays at the last
                // percent reached.
                LoadApkService.this.notification.flags = Notification.FLAG_AUTO_CANCEL;
                LoadApkService.this.manger.notify(NOTIFICATION_ID, LoadApkService.this.notification);
            } else if (DOWNLOADING == msg.what) {
                LoadApkService.this.remoteViews.setProgressBar(R.id.notification_progress_bar, 100, msg.arg1, false);
                LoadApkService.this.remoteViews.setTextViewText(R.id.notification_textView, "拼命下载中..." + msg.arg1 + "%");
                LoadApkService.this.notification.contentView = LoadApkService.this.remoteViews;
                // Ongoing keeps the notification from being swiped away while bytes are still
                // arriving.
                LoadApkService.this.notification.flags = Notification.FLAG_ONGOING_EVENT;
                LoadApkService.this.manger.notify(NOTIFICATION_ID, LoadApkService.this.notification);
            } else if (DOWNLOAD_FINISHED == msg.what) {
                // Forces the bar to full even when the content length was unknown and no percent
                // was ever reported.
                LoadApkService.this.remoteViews.setProgressBar(R.id.notification_progress_bar, 100, 100, false);
                LoadApkService.this.remoteViews.setTextViewText(R.id.notification_textView, "下载完成,点击安装");
                Intent intent = new Intent();
                Uri uri = Uri.parse("file://" + file.toString());
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // If the user dismisses the installer, tapping the notification opens the same APK
                // again.
                PendingIntent pendingIntent = PendingIntent.getActivity(LoadApkService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                LoadApkService.this.notification.contentIntent = pendingIntent;
                LoadApkService.this.notification.contentView = LoadApkService.this.remoteViews;
                // Launches the installer right away, before the final notification is posted.
                LoadApkService.this.openFile(file);
                LoadApkService.this.notification.flags = Notification.FLAG_AUTO_CANCEL;
                LoadApkService.this.manger.notify(NOTIFICATION_ID, LoadApkService.this.notification);
                stopSelf();
            }
        }
    };

    /**
     * The service is only started, never bound.
     */
    public IBinder onBind(Intent intent) {
        return null;
    }

    private boolean existSDCard() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            return true;
        else
            return false;
    }

    /**
     * Free space in whole megabytes, rounded down by integer division: 1500 free blocks of 4096
     * bytes is 6,144,000 bytes, which gives 6000 KB and then 5 MB, so onStart's check of more than
     * 5 fails.
     */
    public long getSDFreeSize() {
        File path = Environment.getExternalStorageDirectory();
        StatFs sf = new StatFs(path.getPath());
        long blockSize = sf.getBlockSize();
        long freeBlocks = sf.getAvailableBlocks();
        return freeBlocks * blockSize / 1024 / 1024;
    }

    class LoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... arg0) {
            int progress = 0;
            try {
                // getAndRemove consumes the URL, so a repeat start finds nothing unless it is
                // stored again; if Utils.notEmpty rejects the value, no message is sent at all.
                String loadUrl = (String) LocalData.getAndRemove(ApiConstants.KEY_APK_DOWNLOAD_URL); //从本地获取从通知栏点击的下载apk链接

                if (Utils.notEmpty(loadUrl)) {
                    URL url = new URL(loadUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(10000);
                    conn.connect();
                    // If the server gives no length (-1), progress stays 0 and no DOWNLOADING
                    // message passes the check below.
                    int length = conn.getContentLength();
                    InputStream is = conn.getInputStream();
                    long currentTime = System.currentTimeMillis();   //apk文件命名是当前下载的时间
                    // Naming the file by the current time in milliseconds gives each download its
                    // own file in the storage root.
                    file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + currentTime + ".apk");
                    FileOutputStream fos = new FileOutputStream(file);
                    int count = 0;
                    byte buf[] = new byte[1024];
                    int lastProgress = 0;
                    do {
                        int numread = is.read(buf);
                        if (numread < 0) {
                            break;
                        }
                        count += numread;
                        // Example: 52,000 of 100,000 bytes gives 0.52 × 100 = 52 percent.
                        progress = length > 0 ? (int) (((float) count / (float) length) * 100) : 0;
                        // A message is posted only when the percent rises, so there are at most
                        // about 100 updates, not one for every 1 KB read.
                        if (progress >= (lastProgress + 1)) {
                            lastProgress = progress;
                            Message message = mHandler.obtainMessage();
                            message.arg1 = progress;
                            message.what = DOWNLOADING;
                            mHandler.sendMessage(message);
                        }
                        fos.write(buf, 0, numread);
                    } while (true);
                    is.close();
                    fos.close();
                    // Sent only after both streams are closed, so the handler opens a complete
                    // file.
                    mHandler.sendEmptyMessage(DOWNLOAD_FINISHED);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, including a 10 s connect timeout or a write error, reports
                // failure with the last percent computed.
                Message message = mHandler.obtainMessage();
                message.arg1 = progress;
                message.what = DOWNLOAD_FAILED;
                mHandler.sendMessage(message);
            }
            return null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fetched here because onStart and the handler both assume manger is already set.
        manger = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    @Deprecated
    public void onStart(Intent intent, int startId) {   //调用 startService 方法时,系统将调用此方法
        super.onStart(intent, startId);
        if (Utils.IsNetworkAvailble(this) && existSDCard() && getSDFreeSize() > 5) {   //网络可用、sd卡存在并且sd内存足够的状态执行下载
            showNotification();
            new LoadTask().execute();
        }
    }

    /**
     * 显示通知
     */
    private void showNotification() {
        notification = new Notification(R.drawable.ic_launcher, "拼命下载中", System.currentTimeMillis());
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        loadIntent = new Intent();
        loadIntent.setClass(this, MainActivity.class);
        loadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Tapping the notification during the download opens MainActivity.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, loadIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = contentIntent;
        // Kept in a field so that mHandler can change the progress bar and text later.
        remoteViews = new RemoteViews(getPackageName(), R.layout.notification_download);
        remoteViews.setProgressBar(R.id.notification_progress_bar, 100, 0, false);
        remoteViews.setTextViewText(R.id.notification_textView, "拼命下载中...");
        notification.contentView = remoteViews;
        manger.notify(NOTIFICATION_ID, notification);
    }

    private void openFile(File file) {
        Intent intent = new Intent();
        // A NEW_TASK flag is needed because the activity is started from a Service context, not
        // from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }
}
