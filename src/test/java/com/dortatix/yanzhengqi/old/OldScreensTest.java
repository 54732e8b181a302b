/*
 * Drives the older activities through Robolectric, each built from an explicit Intent and set up
 * through create, start and resume, and checks what they show, which toasts they raise and which
 * activities they start. Login, waiting, backend failures and a JSON server whose data a test may
 * extend before a screen loads all come from AppTest. Helpers read list rows through the adapter,
 * where an XListView puts its header at position 0 and its footer last. Other helpers pick dates
 * in a DatePickerDialog, tap presets in a popup menu, and send raw touch events for pulls and
 * outside taps. Started activities are queued on shadows and consumed by getNextStartedActivity,
 * so each check reads the intent right after the click that caused it.
 */
package com.dortatix.yanzhengqi.old;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortatix.yanzhengqi.AppTest;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.activity.AboutActitity;
import com.dortatix.yanzhengqi.activity.DataStatisticsActitity;
import com.dortatix.yanzhengqi.activity.HomeActivity;
import com.dortatix.yanzhengqi.activity.LoginActitity;
import com.dortatix.yanzhengqi.activity.MessageActivity;
import com.dortatix.yanzhengqi.activity.MicrocodeActitity;
import com.dortatix.yanzhengqi.activity.NumberVerActivity;
import com.dortatix.yanzhengqi.activity.QRActivity;
import com.dortatix.yanzhengqi.activity.ReceivingActivity;
import com.dortatix.yanzhengqi.activity.VerificationRecordActivity;
import com.dortatix.yanzhengqi.activity.WelComeActivity;
import com.dortatix.yanzhengqi.activity.newpackage.SettingActivity;
import com.dortatix.yanzhengqi.fragments.HomeFragment;
import com.dortatix.yanzhengqi.utils.Zxing.CaptureActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older screens, each started as Android would start it. */
public class OldScreensTest extends AppTest {

    @Test
    public void oldSplashOpensOldLoginWithNobodyStoredAndOldHomeOtherwise() throws Exception {
        // With no account stored, the splash starts the login screen; once loginAs has stored one,
        // the same splash starts the home screen.
        assertEquals(LoginActitity.class.getName(), splashOpens());
        loginAs("zhangsan", "m1");
        assertEquals(HomeActivity.class.getName(), splashOpens());
    }

    @Test
    public void oldLoginChecksFieldsLogsInRemembersAccountAndCallsService() throws Exception {
        LoginActitity login = start(LoginActitity.class);
        TextView phone = login.findViewById(R.id.tv_lianxikefu);
        // The hotline text is filled in after creation, so the test waits for it before asserting
        // on it and clicking it.
        waitFor(() -> phone.getText().length() > 0);
        assertTrue(phone.isShown());
        assertEquals("拨打客服电话: 400-800-1234", phone.getText().toString());
        // The click must start an ACTION_CALL intent whose tel: URI carries the number shown after
        // the label.
        phone.performClick();
        Intent call = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());

        View sure = login.findViewById(R.id.btn_sure);
        // Fields are checked in order, account first and then password, and a click with a missing
        // field only raises a toast.
        sure.performClick();
        assertEquals("请输入您的账号", ShadowToast.getTextOfLatestToast());
        text(login, R.id.et_id).setText("zhangsan");
        sure.performClick();
        assertEquals("请输入您的密码", ShadowToast.getTextOfLatestToast());
        text(login, R.id.et_password).setText("654321");
        sure.performClick();
        // The wrong-password answer comes from the backend asynchronously, so waitFor polls the
        // latest toast instead of reading it at once.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        text(login, R.id.et_password).setText("123456");
        ((CheckBox) login.findViewById(R.id.cb_check)).setChecked(true);
        sure.performClick();
        // A successful login finishes the activity, and the toast and the started home intent are
        // only checked after that.
        waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        Intent opened = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());

        // The account's merchant is stored too: the older home's 扫码验证 checks tickets there.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, opened).setup().get();
        ((GridView) home.findViewById(R.id.gl_content_home)).performItemClick(null, 0, 0);
        // Grid position 0 is the scan cell; scan hands the started capture intent and a ticket
        // code to the base class and yields the CaptureActivity.
        CaptureActivity scanner = scan(shadowOf(home).getNextStartedActivity(), "C10086");
        // The one-element array lets the lambda given to waitFor keep the intent it found, because
        // a lambda can only capture effectively final locals.
        final Intent[] tickets = new Intent[1];
        waitFor(() -> (tickets[0] = shadowOf(scanner).getNextStartedActivity()) != null);
        ListView rows = Robolectric.buildActivity(QRActivity.class, tickets[0]).setup().get().findViewById(R.id.lv_name);
        // Two ticket rows for the scanned code can only come back if login also stored the
        // account's merchant.
        assertEquals(2, rows.getAdapter().getCount());

        // The account is remembered; unticked, the next login forgets it.
        LoginActitity again = start(LoginActitity.class);
        assertEquals("zhangsan", text(again, R.id.et_id).getText().toString());
        ((CheckBox) again.findViewById(R.id.cb_check)).setChecked(false);
        // Only the password is typed, because the account field is already prefilled from the
        // remembered login.
        text(again, R.id.et_password).setText("123456");
        again.findViewById(R.id.btn_sure).performClick();
        waitFor(again::isFinishing);
        // After a login with the box unticked, a fresh login screen has an empty account field.
        assertEquals("", text(start(LoginActitity.class), R.id.et_id).getText().toString());
    }

    @Test
    public void oldHomeShowsUnreadCountOffersUpdateAndOpensItsSixCells() throws Exception {
        loginAs("zhangsan", "m1");
        HomeActivity home = start(HomeActivity.class);
        GridView grid = home.findViewById(R.id.gl_content_home);
        // The unread count arrives asynchronously, and cell 2, the message centre, shows its badge
        // only then; cell(...) inflates a new view each call, so every poll reads current adapter
        // data.
        waitFor(() -> cell(grid, 2, R.id.tv_home_count).getVisibility() == View.VISIBLE);
        assertEquals("消息中心", cell(grid, 2, R.id.tv_home_name).getText().toString());
        assertEquals("6", cell(grid, 2, R.id.tv_home_count).getText().toString());
        assertEquals(View.GONE, cell(grid, 0, R.id.tv_home_count).getVisibility());
        // The version check shows its dialog asynchronously, and the negative button dismisses it
        // before the grid is tapped.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        assertEquals("发现新版本", shadowOf(update).getTitle().toString());
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be restored once the offline case is checked.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // With no active network the message cell only raises a toast and starts nothing.
        grid.performItemClick(null, 2, 2);
        assertEquals("网络无连接，请查看网络设置", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        // Restoring the network before the loop matters, since cell 2 would otherwise be blocked
        // again inside it.
        shadowOf(cm).setActiveNetworkInfo(network);

        // Targets in grid order; cell 1 opens the MicrocodeActitity from the newpackage package,
        // not the one imported from activity.
        Class<?>[] opens = {CaptureActivity.class, com.dortatix.yanzhengqi.activity.newpackage.MicrocodeActitity.class,
                MessageActivity.class, DataStatisticsActitity.class, NumberVerActivity.class, SettingActivity.class};
        for (int i = 0; i < opens.length; i++) {
            // Position and id are both i, and each pass consumes exactly the one intent its click
            // started.
            grid.performItemClick(null, i, i);
            assertEquals(opens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // This holds after all six clicks; the test does not show which of them finished the home
        // screen.
        assertTrue(home.isFinishing());
    }

    @Test
    public void messageListPagesRefreshesAndMarksATappedMessageRead() throws Exception {
        loginAs("zhangsan", "m1");
        MessageActivity screen = start(MessageActivity.class);
        assertTrue(screen.findViewById(R.id.title).isShown());
        assertEquals("消息提醒", text(screen, R.id.title).getText().toString());
        ListView list = screen.findViewById(R.id.list);
        // The first page holds 10 data rows, counted without the list's header and footer.
        waitFor(() -> rows(list) == 10);
        // Row 1 is the first data row, because position 0 is the header.
        assertEquals("P202400001002", rowText(list, 1, R.id.tv_title));
        assertEquals(R.drawable.ic_message_pay, rowIcon(list, 1));

        // Tapping an unread message asks the backend to mark it read; the list then reloads its
        // first page with the read icon in that row.
        list.performItemClick(null, 1, 0);
        waitFor(() -> "读取成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> rows(list) == 10 && rowIcon(list, 1) == R.drawable.ic_message_payed);
        // A second tap on the same, now read, message raises a different toast.
        list.performItemClick(null, 1, 0);
        waitFor(() -> "已读取".equals(ShadowToast.getTextOfLatestToast()));

        // The footer hint loads the next page: 10 rows plus 4 more gives 14, so the last data row
        // sits at position 14.
        list.findViewById(R.id.xlistview_footer_hint).performClick();
        waitFor(() -> rows(list) == 14);
        assertEquals("P202400001006", rowText(list, 14, R.id.tv_title));
        // Pulling down refreshes back to the first page, so the count falls from 14 to 10.
        pull(list);
        waitFor(() -> rows(list) == 10);
    }

    @Test
    public void statisticsMenuOpensVerificationAndPaymentRecords() throws Exception {
        // The menu only starts two activities, so this test needs no login.
        DataStatisticsActitity menu = start(DataStatisticsActitity.class);
        assertEquals("数据统计", text(menu, R.id.title).getText().toString());
        menu.findViewById(R.id.ll_verification).performClick();
        assertEquals(VerificationRecordActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.ll_receivables).performClick();
        assertEquals(ReceivingActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void verificationRecordsFilterSearchTotalAndPage() throws Exception {
        loginAs("zhangsan", "m1");
        // Ten extra logs four days back, with seconds 0 to 9 so their times differ; the default 本日
        // range leaves them out, so the first load shows one record.
        for (int i = 0; i < 10; i++) {
            JsonObject log = new JsonObject();
            log.addProperty("merId", "m1");
            log.addProperty("ticket_name", "团体票");
            log.addProperty("user_name", "游客" + i);
            log.addProperty("valid", "1");
            log.addProperty("check_name", "张三");
            log.addProperty("check_time", day(-4) + " 12:00:0" + i);
            server.data().getAsJsonArray("checkLogs").add(log);
        }
        VerificationRecordActivity screen = start(VerificationRecordActivity.class);
        ListView list = screen.findViewById(R.id.list);
        waitFor(() -> rows(list) == 1);
        assertEquals("本日", text(screen, R.id.et_data).getText().toString());
        assertTotals(screen, "1", "1", "0");
        assertEquals("儿童票", rowText(list, 1, R.id.tv_ticket_name));

        // Moving the start four days back takes in the ten added logs: 14 in all, 13 passed and 1
        // failed, with 10 on the first page and 4 more after the footer tap.
        pickDate(screen, R.id.btn_start, -4);
        screen.findViewById(R.id.btn_query).performClick();
        waitFor(() -> rows(list) == 10);
        assertTotals(screen, "14", "13", "1");
        assertEquals("未通过", rowText(list, 3, R.id.tv_valid));
        list.findViewById(R.id.xlistview_footer_hint).performClick();
        waitFor(() -> rows(list) == 14);

        // Each filter button reruns the query: only failed gives 1 row, only passed gives 13
        // records with a first page of 10.
        screen.findViewById(R.id.rb_false).performClick();
        waitFor(() -> rows(list) == 1);
        assertEquals("未通过", rowText(list, 1, R.id.tv_valid));
        screen.findViewById(R.id.rb_true).performClick();
        waitFor(() -> rows(list) == 10);
        assertEquals("通过", rowText(list, 3, R.id.tv_valid));
        screen.findViewById(R.id.rb_all).performClick();
        // Back on all, row 3 turns failed again, which shows the unfiltered list has been
        // reloaded.
        waitFor(() -> "未通过".equals(rowText(list, 3, R.id.tv_valid)));

        // The search text narrows the range to 2 records, both passed, and the totals follow the
        // search.
        text(screen, R.id.et_query).setText("陈刚");
        screen.findViewById(R.id.btn_query).performClick();
        waitFor(() -> rows(list) == 2);
        assertTotals(screen, "2", "2", "0");

        checkPresets(screen);
    }

    @Test
    public void paymentRecordsSearchAndTotal() throws Exception {
        loginAs("zhangsan", "m1");
        ReceivingActivity screen = start(ReceivingActivity.class);
        ListView list = screen.findViewById(R.id.list);
        // Today's range holds 2 payments, adding up to 178.00.
        waitFor(() -> rows(list) == 2);
        assertEquals("2", text(screen, R.id.tv_sum).getText().toString());
        assertEquals("178.00", text(screen, R.id.tv_amount).getText().toString());

        // Four days back the range grows to 5 payments, adding up to 327.50.
        pickDate(screen, R.id.btn_start, -4);
        screen.findViewById(R.id.btn_query).performClick();
        waitFor(() -> rows(list) == 5);
        assertEquals("327.50", text(screen, R.id.tv_amount).getText().toString());

        // Searching an order number leaves one row, whose payer is shown with a masked phone.
        text(screen, R.id.et_query).setText("P202400001004");
        screen.findViewById(R.id.btn_query).performClick();
        waitFor(() -> rows(list) == 1);
        assertEquals("1", text(screen, R.id.tv_sum).getText().toString());
        assertEquals("88.00", rowText(list, 1, R.id.tv_amount));
        assertEquals("孙女士 135****2222", rowText(list, 1, R.id.tv_user_name));

        checkPresets(screen);
    }

    @Test
    public void aboutShowsAndGoesBack() throws Exception {
        AboutActitity about = start(AboutActitity.class);
        assertEquals("关于", text(about, R.id.title).getText().toString());
        about.findViewById(R.id.btn_left).performClick();
        assertTrue(about.isFinishing());
    }

    /**
     * Native graphics mode gives the bitmap drawn pixels, which ZXing needs in order to decode it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void oldMerchantQrShowsTheMerchantsCode() throws Exception {
        loginAs("zhangsan", "m1");
        MicrocodeActitity screen = start(MicrocodeActitity.class);
        assertEquals("商家二维码", text(screen, R.id.title).getText().toString());
        ImageView code = screen.findViewById(R.id.icon_microcode);
        // The drawable shown before loading is kept so the wait can tell when the loaded image has
        // replaced it.
        Drawable placeholder = code.getDrawable();
        // Volley's ImageLoader hands over its answers after a 100 ms delay on the main looper.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return code.getDrawable() != placeholder;
        });
        // The pixels are copied as ARGB ints row by row, turned into luminance, thresholded by
        // HybridBinarizer and decoded; the code must read as the merchant id that was logged in
        // with.
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        assertEquals("m1", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText());
        screen.findViewById(R.id.btn_left).performClick();
        assertTrue(screen.isFinishing());
    }

    /** 本周 and 本月 on a record screen: the start and end dates they set (本日 is the opening state). */
    private void checkPresets(Activity screen) throws Exception {
        // Today is read once, so every expected date in this method comes from the same day.
        LocalDate today = LocalDate.now();
        preset(screen, R.id.ll_week);
        assertEquals("本周", text(screen, R.id.et_data).getText().toString());
        // with(DayOfWeek.X) stays in the same Monday-to-Sunday week: a Wednesday gives the Monday
        // two days before and the Sunday four days after.
        assertEquals(today.with(DayOfWeek.MONDAY).toString(), text(screen, R.id.btn_start).getText().toString());
        assertEquals(today.with(DayOfWeek.SUNDAY).toString(), text(screen, R.id.btn_end).getText().toString());
        preset(screen, R.id.ll_month);
        assertEquals("本月", text(screen, R.id.et_data).getText().toString());
        assertEquals(today.withDayOfMonth(1).toString(), text(screen, R.id.btn_start).getText().toString());
        // lengthOfMonth gives 28 to 31, so the end is the month's last day, for example 29 in a
        // leap-year February.
        assertEquals(today.withDayOfMonth(today.lengthOfMonth()).toString(), text(screen, R.id.btn_end).getText().toString());
        // The 本日 preset is checked only by its dates, both equal to today.
        preset(screen, R.id.ll_today);
        assertEquals(today.toString(), text(screen, R.id.btn_start).getText().toString());
        assertEquals(today.toString(), text(screen, R.id.btn_end).getText().toString());
    }

    /**
     * Opens the range popup, taps one item in it, checks the popup closed on that tap, then waits
     * until the latest dialog has closed before the caller reads the fields.
     */
    private void preset(Activity screen, int item) throws Exception {
        screen.findViewById(R.id.ll_checkData).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(item).performClick();
        assertFalse(popup.isShowing());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The three counts are compared as the strings shown, not as numbers.
     */
    private static void assertTotals(Activity screen, String all, String passed, String failed) {
        assertEquals(all, text(screen, R.id.tv_all_count).getText().toString());
        assertEquals(passed, text(screen, R.id.tv_success_count).getText().toString());
        assertEquals(failed, text(screen, R.id.tv_fail_count).getText().toString());
    }

    /**
     * Opens the date dialog from a button, sets the date offset days from today, confirms it, and
     * checks that the button now shows it.
     */
    private static void pickDate(Activity screen, int button, int offset) {
        screen.findViewById(button).performClick();
        // Idling the main looper lets the dialog show before ShadowDialog is asked for it.
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate d = LocalDate.now().plusDays(offset);
        // DatePickerDialog months run 0 to 11 while LocalDate uses 1 to 12, hence the minus one.
        picker.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling again runs the date callback, after which the button shows the ISO yyyy-MM-dd
        // form that LocalDate.toString also gives.
        ShadowLooper.idleMainLooper();
        assertEquals(d.toString(), text(screen, button).getText().toString());
    }

    /**
     * Starts the splash and polls the application's queue of started activities, because the
     * splash starts the next screen later, not inside setup.
     */
    private String splashOpens() throws Exception {
        start(WelComeActivity.class);
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    private static <T extends Activity> T start(Class<T> screen) {
        // An explicit Intent naming the class gives the activity a non-null getIntent; setup()
        // runs it through create, start and resume.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static String day(int offset) {
        // ISO yyyy-MM-dd, the same form the check_time values use before their time part.
        return LocalDate.now().plusDays(offset).toString();
    }

    private static TextView text(Activity screen, int id) {
        return (TextView) screen.findViewById(id);
    }

    private static TextView cell(GridView grid, int position, int id) {
        // getView with a null convertView inflates a new cell, so it shows the adapter's current
        // data rather than the on-screen view.
        return (TextView) grid.getAdapter().getView(position, null, grid).findViewById(id);
    }

    /** Data rows of an XListView (its header and footer left out). */
    private static int rows(ListView list) {
        // A null adapter counts as 0 so waitFor can poll before the list is filled; otherwise
        // header and footer come off, so a count of 12 means 10 rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - 2;
    }

    /** A view's text in list row {@code position} (row 0 is the header). */
    private static String rowText(ListView list, int position, int id) {
        // A fresh view is inflated for the row, as in cell.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private static int rowIcon(ListView list, int position) {
        View icon = list.getAdapter().getView(position, null, list).findViewById(R.id.ic_icon);
        // The icon is set as the view's background, so its resource id comes from the background
        // drawable's shadow.
        return shadowOf(icon.getBackground()).getCreatedFromResId();
    }

    /** A pull down on the list's top, released past the refresh header's height. */
    private static void pull(ListView list) {
        // All three events share one timestamp; the finger goes down at y 20 and is dragged 400 px
        // to y 420 before it lifts there.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 420, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 420, 0));
    }

    @Test
    public void oldHomeComparesVersionNamesPartByPart() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Sets the installed versionName through the package manager shadow, so the home screen
        // compares it with the server's version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.9";
        // 1.10 against 1.9: as numbers per part 10 beats 9, although as plain strings 1.10 sorts
        // before 1.9.
        server.data().getAsJsonObject("app").addProperty("version", "1.10");
        start(HomeActivity.class);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", shadowOf(first).getTitle().toString());
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // 1.9.1 against 1.9: the extra third part makes the server's version newer.
        server.data().getAsJsonObject("app").addProperty("version", "1.9.1");
        start(HomeActivity.class);
        // Waiting for a dialog other than the first shows that the second start raised its own
        // update prompt.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != first);
        assertEquals("发现新版本", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void oldSplashOpensOneScreenAfterARotationAndNoneOnceLeft() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelComeActivity.class);
        // recreate() stands for a rotation: the splash is destroyed and built again with the same
        // intent.
        Robolectric.buildActivity(WelComeActivity.class, intent).setup().recreate();
        // A second splash is left with back and then taken through pause, stop and destroy.
        ActivityController<WelComeActivity> left = Robolectric.buildActivity(WelComeActivity.class, intent).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        // Sleeps 2.5 s of real time and then runs the main looper, so any start due by then has
        // happened.
        Thread.sleep(2500);
        ShadowLooper.idleMainLooper();
        // Exactly one login start in total: the rotated splash opens it once and the left one
        // opens nothing.
        assertEquals(LoginActitity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void verificationMenuClosesOnATapAtTheBackButton() throws Exception {
        loginAs("zhangsan", "m1");
        VerificationRecordActivity screen = start(VerificationRecordActivity.class);
        // The right title button opens the popup menu.
        screen.findViewById(R.id.btn_right).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        View back = screen.findViewById(R.id.btn_left);
        // The back button's position on screen is found so the touch lands on its centre, outside
        // the menu.
        int[] at = new int[2];
        back.getLocationOnScreen(at);
        ShadowLooper.idleMainLooper(); // the menu lays out at the top right
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN,
                at[0] + back.getWidth() / 2f, at[1] + back.getHeight() / 2f, 0));
        // A touch outside the menu must dismiss it.
        assertFalse(menu.isShowing());
    }

    @Test
    public void recordListsAskAgainForAPageWhoseLoadFailed() throws Exception {
        loginAs("zhangsan", "m1");
        JsonArray logs = server.data().getAsJsonArray("checkLogs");
        JsonArray pays = server.data().getAsJsonArray("payRecords");
        // Ten copies of the first log dated today and ten payments with different order numbers
        // put each list past one page: 1 + 10 = 11 logs and 2 + 10 = 12 payments.
        for (int i = 0; i < 10; i++) {
            JsonObject log = logs.get(0).getAsJsonObject().deepCopy();
            log.addProperty("check_time", day(0) + " 08:00:0" + i);
            logs.add(log);
            JsonObject pay = pays.get(0).getAsJsonObject().deepCopy();
            pay.addProperty("orderNo", "P90000000000" + i);
            pays.add(pay);
        }
        loadMoreAfterAFailure(start(VerificationRecordActivity.class), 11);
        loadMoreAfterAFailure(start(ReceivingActivity.class), 12);
    }

    /** Loads more while the backend answers with a failure, then loads more again. */
    private void loadMoreAfterAFailure(Activity screen, int all) throws Exception {
        ListView list = screen.findViewById(R.id.list);
        // The first page of 10 is waited for before the footer is tapped.
        waitFor(() -> rows(list) == 10);
        // The load-more tap runs while the backend fails; the next tap must fetch that same page
        // again, so the count can still reach all.
        whileBackendFails(() -> list.findViewById(R.id.xlistview_footer_hint).performClick());
        list.findViewById(R.id.xlistview_footer_hint).performClick();
        waitFor(() -> rows(list) == all);
    }

    @Test
    public void oldHomeTabUnregistersItsMessageReceiverWhenDestroyed() throws Exception {
        loginAs("zhangsan", "m1");
        // A plain FragmentActivity hosts the fragment, and commitNow runs each transaction at
        // once, so the receiver count can be read right after it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Adding the fragment registers one receiver of this type and removing it leaves none.
        assertEquals(1, homeReceivers());
        host.getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        assertEquals(0, homeReceivers());
    }

    private static long homeReceivers() {
        // Counts the receivers registered on the application whose instance is
        // HomeFragment.MessReceiveBroadcast.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver instanceof HomeFragment.MessReceiveBroadcast).count();
    }
}
