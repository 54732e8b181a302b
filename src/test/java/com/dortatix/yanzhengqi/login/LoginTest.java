/*
 * The tests drive the real login screen against the local server. openLogin builds the screen and
 * waits until the service number has arrived from the server. submit fills both fields, taps the
 * button and returns the activity that was started, or null if none was. Toasts are reset before
 * each submission, so each wait ends on that attempt's own toast. The cases are good and bad
 * credentials, the remember box, the call permission, a disabled account, and the double back
 * press with its time window.
 */
package com.dortatix.yanzhengqi.login;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dortatix.yanzhengqi.AppTest;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.activity.newpackage.LoginActitity;
import com.dortatix.yanzhengqi.activity.newpackage.MainActivity;
import com.dortatix.yanzhengqi.activity.oldpackage.MerchantListActivity;
import com.dortatix.yanzhengqi.mobles.UserPersist;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login (job 1), a disabled account at login (job 3) and back twice to leave (job 6). */
public class LoginTest extends AppTest {

    private LoginActitity openLogin() throws Exception {
        LoginActitity login = Robolectric.buildActivity(LoginActitity.class, new Intent()).setup().get();
        TextView phone = login.findViewById(R.id.tv_lianxikefu);
        // The number comes from a server request, so non-empty text means the screen's startup
        // request has been answered.
        waitFor(() -> phone.getText().length() > 0);
        return login;
    }

    /** Types the account and password, taps 登录 and waits for the answer (toast or next screen). */
    private Intent submit(LoginActitity login, String id, String password) throws Exception {
        // Without this reset, a toast left from an earlier attempt would end the next wait at
        // once.
        ShadowToast.reset();
        ((EditText) login.findViewById(R.id.et_id)).setText(id);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_sure).performClick();
        // The wait ends on either outcome: a refusal shows a toast, and a success finishes the
        // screen.
        waitFor(() -> ShadowToast.getLatestToast() != null || login.isFinishing());
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void rightPasswordOpensTheMerchantListAndRememberedAccountIsFilledNextTime() throws Exception {
        LoginActitity login = openLogin();
        ((CheckBox) login.findViewById(R.id.cb_check)).setChecked(true);
        Intent next = submit(login, "zhangsan", "123456");
        assertEquals(MerchantListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The account has two merchants on the server, and the stored user keeps both of them.
        assertEquals(2, UserPersist.getUser().data.size());

        // A second login screen in the same test must read back the remember choice and account
        // that the first one saved.
        LoginActitity again = openLogin();
        assertTrue(((CheckBox) again.findViewById(R.id.cb_check)).isChecked());
        assertEquals("zhangsan", ((EditText) again.findViewById(R.id.et_id)).getText().toString());
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() throws Exception {
        LoginActitity login = openLogin();
        // None of the refused attempts starts an activity, so each returns null.
        assertNull(submit(login, "", "123456"));
        assertEquals("请输入您的账号", ShadowToast.getTextOfLatestToast());
        assertNull(submit(login, "zhangsan", ""));
        assertEquals("请输入您的密码", ShadowToast.getTextOfLatestToast());
        assertNull(submit(login, "zhangsan", "654321"));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(UserPersist.getUser().data);
    }

    @Test
    public void serviceLineShowsTheNumberAndCallsIt() throws Exception {
        LoginActitity login = openLogin();
        TextView phone = login.findViewById(R.id.tv_lianxikefu);
        assertEquals("客服电话: 400-800-1234", phone.getText().toString());

        // Without CALL_PHONE granted, the tap only shows a toast and starts nothing.
        phone.performClick();
        assertEquals("请打开拨打电话权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        // Once the application holds the permission, the same tap starts an ACTION_CALL intent
        // with a tel: URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        phone.performClick();
        Intent call = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());
    }

    @Test
    public void disabledAccountIsToldAndStaysLoggedOut() throws Exception {
        LoginActitity login = openLogin();
        // A disabled account still starts an activity, the login screen again, while the current
        // one finishes.
        Intent next = submit(login, "wangwu", "123456");
        assertEquals("用户被禁用", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        assertEquals(LoginActitity.class.getName(), next.getComponent().getClassName());
        assertNull(UserPersist.getUser().data);
    }

    @Test
    public void backTwiceClosesEveryScreen() throws Exception {
        loginAs("zhangsan", "m1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause(); // as when settings opens over it; logout then shows login
        LoginActitity login = openLogin();

        // The first back press only shows a toast. The second, within the window, finishes login
        // and, as asserted, also the paused main screen.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(login.isFinishing());
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void secondBackAfterTheWindowStartsOver() throws Exception {
        LoginActitity login = openLogin();
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Advances the looper clock by 2.5 seconds, past the window, so the next back press counts
        // as a first press again.
        ShadowLooper.idleMainLooper(2500, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Clears the first toast so the assertion below sees only the toast from the second press.
        ShadowToast.reset();
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    /** Neither the password sent at login nor the stored user (bank account and all) goes to the system log. */
    @Test
    public void passwordAndStoredUserStayOutOfTheLog() throws Exception {
        loginAs("zhangsan", "m1");
        // Reads the stored user back, so any logging done while loading it is also in the captured
        // log.
        UserPersist.getUser();
        String bankNo = UserPersist.getUserBean().bankNo;
        assertEquals("6217 **** **** 1234", bankNo);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Each message is checked for the password that loginAs sends and for the masked bank
            // number. The message itself serves as the failure text.
            assertFalse(item.msg, String.valueOf(item.msg).contains("123456") || String.valueOf(item.msg).contains(bankNo));
        }
    }
}
