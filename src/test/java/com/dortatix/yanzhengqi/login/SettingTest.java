/*
 * Every test logs in with loginAs first. openSettings waits for the service number to arrive from
 * the server. opened reads the class of the activity a screen started. change fills the three
 * password fields and waits for a toast. loginWith uses the real login screen and returns the
 * class it opened, or null when it refuses. The tests cover each settings entry, each local check
 * on the password form, and whether a changed password replaces the old one on the server.
 */
package com.dortatix.yanzhengqi.login;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.dortatix.yanzhengqi.AppTest;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.activity.newpackage.LoginActitity;
import com.dortatix.yanzhengqi.activity.newpackage.MainActivity;
import com.dortatix.yanzhengqi.activity.newpackage.SetPassWordActivity;
import com.dortatix.yanzhengqi.activity.newpackage.SettingActivity;
import com.dortatix.yanzhengqi.activity.oldpackage.MerchantListActivity;
import com.dortatix.yanzhengqi.mobles.UserPersist;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings (job 4) and changing the password (job 5). */
public class SettingTest extends AppTest {

    private static String opened(Activity from) {
        // getNextStartedActivity removes the intent it returns, so repeated calls on one screen
        // each read the next activity it started.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private SettingActivity openSettings() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView phone = settings.findViewById(R.id.tv_lianxikefu);
        // The number comes from a request, so its presence in the text means the request has been
        // answered.
        waitFor(() -> phone.getText().toString().contains("400-800-1234"));
        return settings;
    }

    /** Fills the three password fields, taps 确定 and waits for a toast. */
    private void change(SetPassWordActivity screen, String old, String pwd, String again) throws Exception {
        // Reset so a toast left from an earlier call cannot end this wait.
        ShadowToast.reset();
        ((EditText) screen.findViewById(R.id.et_this_password)).setText(old);
        ((EditText) screen.findViewById(R.id.et_new_password)).setText(pwd);
        ((EditText) screen.findViewById(R.id.et_sure_password)).setText(again);
        screen.findViewById(R.id.btn_sure).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    /** Logs in on the login screen; gives the screen it opens, or null with the toast shown. */
    private String loginWith(String password) throws Exception {
        LoginActitity login = Robolectric.buildActivity(LoginActitity.class).setup().get();
        ShadowToast.reset();
        ((EditText) login.findViewById(R.id.et_id)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_sure).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null || login.isFinishing());
        // A refused login leaves the screen open with a toast. Only a success finishes the screen,
        // so only then is there a started activity to read.
        return login.isFinishing() ? opened(login) : null;
    }

    @Test
    public void settingsShowVersionAndServiceAndLeadOn() throws Exception {
        loginAs("zhangsan", "m1");
        SettingActivity settings = openSettings();
        assertEquals("版本号：1.0", ((TextView) settings.findViewById(R.id.tv_banbenhao)).getText().toString());
        assertEquals("拨打客服电话：400-800-1234", ((TextView) settings.findViewById(R.id.tv_lianxikefu)).getText().toString());

        // Opening the password screen also finishes settings, as the next assertion checks.
        settings.findViewById(R.id.ll_xiugaimima).performClick();
        assertEquals(SetPassWordActivity.class.getName(), opened(settings));
        assertTrue(settings.isFinishing());

        // A new settings screen is built for each entry because the previous one has finished.
        settings = openSettings();
        // Back from settings starts the main screen explicitly, as the assertion shows, rather
        // than only closing.
        settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), opened(settings));
        assertTrue(settings.isFinishing());

        settings = openSettings();
        // Logging out both opens login and clears the stored user.
        settings.findViewById(R.id.ll_tuichudenglu).performClick();
        assertEquals(LoginActitity.class.getName(), opened(settings));
        assertNull(UserPersist.getUser().data);
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        loginAs("zhangsan", "m1");
        SetPassWordActivity screen = Robolectric.buildActivity(SetPassWordActivity.class).setup().get();
        // A wrong old password is refused with a toast. The screen stays open, so the next attempt
        // reuses it.
        change(screen, "000000", "abcdef", "abcdef");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());

        // A successful change asks the user to log in again: it opens login and clears the stored
        // user.
        change(screen, "123456", "abcdef", "abcdef");
        assertEquals("修改成功，请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActitity.class.getName(), opened(screen));
        assertNull(UserPersist.getUser().data);

        // The old password is now refused and the new one opens the merchant list, which shows the
        // change reached the server.
        assertNull(loginWith("123456"));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(MerchantListActivity.class.getName(), loginWith("abcdef"));
    }

    @Test
    public void passwordFieldsAreCheckedBeforeSending() throws Exception {
        loginAs("zhangsan", "m1");
        SetPassWordActivity screen = Robolectric.buildActivity(SetPassWordActivity.class).setup().get();
        // Each case leaves one field empty or makes the two new entries differ. The toasts follow
        // the order of the checks: old, new, confirm, then equality.
        change(screen, "", "abcdef", "abcdef");
        assertEquals("请输入您的原始密码", ShadowToast.getTextOfLatestToast());
        change(screen, "123456", "", "abcdef");
        assertEquals("请输入您的新密码", ShadowToast.getTextOfLatestToast());
        change(screen, "123456", "abcdef", "");
        assertEquals("请再次输入您的新密码", ShadowToast.getTextOfLatestToast());
        change(screen, "123456", "abcdef", "abcdeg");
        assertEquals("两次输入的不一致", ShadowToast.getTextOfLatestToast());
        // The first account on the server still has its original password, so none of the refused
        // forms was sent.
        assertEquals("123456", server.data().getAsJsonArray("accounts").get(0).getAsJsonObject().get("password").getAsString());
    }
}
