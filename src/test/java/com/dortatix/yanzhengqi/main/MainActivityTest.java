/*
 * Tests of the main activity's tabs, Back-to-exit, the settlement tab driven by account data, push
 * handling and the app update. Push broadcasts are sent through the application context with the
 * package category and handled by idling the main looper. The update tests find the dialog by its
 * PROMOTE message and click its buttons; runDownload then starts the LoadApkService the click
 * asked for and waits for its final notification. runDownload stores the service in a field so
 * tests can then check it stopped itself.
 */
package com.dortatix.yanzhengqi.main;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Process;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.tts.client.SpeechSynthesizer;
import com.dortatix.yanzhengqi.LoadApkService;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.mobles.UserPersist;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: tabs, the settle tab rule, push read aloud and the app update. */
public class MainActivityTest extends MainScreenBase {
    /**
     * Null until runDownload builds the service.
     */
    private LoadApkService service;

    /**
     * The message the update dialog is expected to show; updateDialog matches open dialogs against
     * it.
     */
    private static final String PROMOTE = "1. 新增商品退款审核提醒\n2. 修复已知问题";

    /** Swipes the first page away to the left. */
    private void swipeToNextPage() {
        ViewPager pager = pager();
        pager.beginFakeDrag();
        // A drag of 80% of the width passes the halfway point, so endFakeDrag settles on the next
        // page rather than snapping back; settle runs the scroll.
        pager.fakeDragBy(-pager.getWidth() * 0.8f);
        pager.endFakeDrag();
        settle();
    }

    private boolean selected(int tabId) {
        return main.findViewById(tabId).isSelected();
    }

    private void pressBack() {
        // A full press is sent, key down then key up, as the system delivers it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void tabsSwitchByTapAndSwipeAndBackTwiceLeaves() throws Exception {
        openMain("zhangsan", "m1");
        assertTrue(selected(R.id.tv_goto_home));
        swipeToNextPage();
        assertEquals(1, pager().getCurrentItem());
        assertTrue(selected(R.id.tv_message));
        assertFalse(selected(R.id.tv_goto_home));
        tap(R.id.tv_order);
        assertEquals(2, pager().getCurrentItem());
        assertTrue(selected(R.id.tv_order));
        tap(R.id.tv_goto_home);
        assertEquals(0, pager().getCurrentItem());
        // A false return means the activity did not consume the volume key.
        assertFalse("a volume key is left to the system",
                main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

        pressBack();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Three seconds pass, so the first Back's window has expired: the second press counts as a
        // first press again and shows the toast, and the third, inside the new window, kills the
        // process.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        pressBack();
        assertFalse("a second Back after the toast has gone asks again", ShadowProcess.wasKilled(Process.myPid()));
        pressBack();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void settleTabShowsOnlyWhileStatusAnswersZero() throws Exception {
        openMain("lisi", "m2");
        // lisi starts with three pages and the settlement tab hidden.
        waitFor(() -> pager().getAdapter().getCount() == 3);
        assertEquals(View.GONE, main.findViewById(R.id.tv_jiesuan).getVisibility());

        // The status is fetched again when the page changes, so after the swipe a "0" adds a
        // fourth page and shows the tab.
        account("U002").addProperty("settlementStatus", "0");
        swipeToNextPage();
        waitFor(() -> pager().getAdapter().getCount() == 4);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_jiesuan).getVisibility());

        // Any other value, here "2", removes that page again once home is revisited.
        account("U002").addProperty("settlementStatus", "2");
        tap(R.id.tv_goto_home);
        waitFor(() -> pager().getAdapter().getCount() == 3);
        assertEquals(View.GONE, main.findViewById(R.id.tv_jiesuan).getVisibility());
    }

    // ------------------------------------------------------------------ push

    private static void deliver(Intent pushSdkBroadcast) {
        // The package name is added as the category, as the push library's broadcasts carry it,
        // and idling the looper runs the receiver.
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(pushSdkBroadcast.addCategory(app.getPackageName()));
        ShadowLooper.idleMainLooper();
    }

    private static Intent customMessage(String text) {
        return new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, text);
    }

    @Test
    public void pushIsToastedReadAloudPlayedAndRecounted() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer created is recorded so the test can see which are playing and that all
        // are released at the end.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // The message tone is registered as 2000 ms long, so the player can prepare and finishes
        // once the clock moves three seconds on.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.dortatix.yanzhengqi/" + R.raw.message),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        openMain("zhangsan", "m1");
        waitFor(() -> "6".equals(unreadBadge()));

        // Message 115 is stored before the push, so the recount after it gives 7 instead of 6.
        addUnreadMessage("115", "2", "P202400001002");
        // nanoTime makes the spoken text unique, so getLastSpokenText cannot match speech left
        // from an earlier test.
        String said = "微信收款58.00元 " + System.nanoTime();
        deliver(customMessage(said));
        assertEquals("您有一笔新账单", ShadowToast.getTextOfLatestToast());
        waitFor(() -> said.equals(SpeechSynthesizer.getLastSpokenText()));
        // The newest player is the one this push created.
        MediaPlayer tone = players.get(players.size() - 1);
        assertEquals(R.raw.message, shadowOf(tone).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(tone).getState());
        waitFor(() -> "7".equals(unreadBadge()));

        // voice off: the next push is only toasted and played; one tone plays at a time
        UserPersist.setVideo(false);
        deliver(customMessage("支付宝收款1.00元"));
        // The first tone is still within its 2 s, so the second push starts no other player and
        // exactly one is in STARTED.
        assertEquals(1, players.stream().filter(p -> shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED).count());
        Thread.sleep(500); // the engine speaks on its own thread
        // The last spoken text is still the first one, showing this push was not read aloud.
        assertEquals(said, SpeechSynthesizer.getLastSpokenText());

        // a push after the tone has ended plays it again; closing the screen frees every player
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // After three seconds the 2 s tone has completed, so this push starts a tone again.
        deliver(customMessage("支付宝收款2.00元"));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(players.size() - 1)).getState());
        controller.destroy();
        // Destroying the screen leaves every recorded player in END, that is, released.
        for (MediaPlayer p : players) assertEquals(ShadowMediaPlayer.State.END, shadowOf(p).getState());
    }

    @Test
    public void registrationIdSetsTheMerchantsPushAlias() throws Exception {
        openMain("zhangsan", "m2");
        assertEquals("", JPushInterface.getAlias(main));
        deliver(new Intent(JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "1a0018970a"));
        // The alias joins the account's checkUid and the merchant id, here U001 and m2, after the
        // registration broadcast arrives.
        assertEquals("U001_m2", JPushInterface.getAlias(main));
    }

    // ------------------------------------------------------------------ update

    private AlertDialog updateDialog() throws Exception {
        // A one-element array lets the lambda hand the dialog back, since it cannot assign a local
        // variable.
        AlertDialog[] found = new AlertDialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Only AlertDialogs that are showing with exactly the PROMOTE message count, so
                // other dialogs are skipped.
                if (d instanceof AlertDialog && d.isShowing() && PROMOTE.equals(shadowOf((AlertDialog) d).getMessage().toString())) {
                    found[0] = (AlertDialog) d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Starts the service that "update" asked for, as Android would; returns its finished notification's text. */
    private String runDownload() throws Exception {
        // The update click only records the service start; the test builds LoadApkService from
        // that intent and runs onStartCommand itself.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LoadApkService.class.getName(), start.getComponent().getClassName());
        service = Robolectric.buildService(LoadApkService.class, start).create().startCommand(0, 1).get();
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        String[] text = new String[1];
        waitFor(() -> {
            // The notification is updated as the download runs; FLAG_AUTO_CANCEL marks the final
            // state, and its text is read by inflating the RemoteViews.
            Notification n = shadowOf(nm).getNotification(LoadApkService.NOTIFICATION_ID);
            text[0] = ((TextView) n.contentView.apply(main, null).findViewById(R.id.notification_textView)).getText().toString();
            return (n.flags & Notification.FLAG_AUTO_CANCEL) != 0;
        });
        return text[0];
    }

    private void storageReady() {
        // The download writes to external storage, so write permission, a mounted state and free
        // space for the StatFs check are set first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
    }

    @Test
    public void updateDownloadsTheNewVersionAndOffersItToInstall() throws Exception {
        storageReady();
        openMain("zhangsan", "m1");
        AlertDialog dialog = updateDialog();
        // An ordinary update keeps the "later" button visible.
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("下载完成,点击安装", runDownload());
        assertTrue(shadowOf(service).isStoppedBySelf());

        // When the download finishes it opens the saved file with ACTION_VIEW and the APK MIME
        // type; its bytes match the file the server serves.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("stand-in apk 9.0", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8"));
    }

    @Test
    public void forcedUpdateOffersNoLaterAndAFailedDownloadSaysSo() throws Exception {
        storageReady();
        openMain("zhangsan", "m1");
        // Declining the optional update clears the update flag in UserPersist.
        updateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(UserPersist.getUpdate());

        // Status "1" marks the update as forced; pausing and resuming makes the activity check
        // again.
        server.data().getAsJsonObject("app").addProperty("status", "1");
        controller.pause().resume();
        AlertDialog forced = updateDialog();
        assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(forced).isCancelable());

        // The apk path is changed to a file this test expects to fail to download, so the
        // notification ends with the failure text.
        server.data().getAsJsonObject("app").addProperty("apk", "apk/withdrawn.apk");
        forced.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("下载失败", runDownload());
    }
}
