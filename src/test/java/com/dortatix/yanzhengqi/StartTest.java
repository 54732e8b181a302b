/*
 * Each test runs the launcher splash through splashOpens and checks which screen it starts.
 * splashOpens idles the looper until the application records a started activity, then returns that
 * activity's class name. With no stored user the splash must open login. After AppTest.loginAs it
 * must open the main screen, which is then built and checked to show the stored merchant on its
 * first page.
 */
package com.dortatix.yanzhengqi;

import android.content.Intent;
import android.widget.TextView;

import com.dortatix.yanzhengqi.activity.newpackage.LoginActitity;
import com.dortatix.yanzhengqi.activity.newpackage.MainActivity;
import com.dortatix.yanzhengqi.activity.newpackage.WelComeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The start: the launcher's splash opens login with nobody stored, the main screen otherwise. */
public class StartTest extends AppTest {

    private String splashOpens() throws Exception {
        Robolectric.buildActivity(WelComeActivity.class).setup();
        final Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the intent that ended the wait, because
        // getNextStartedActivity removes each intent it returns.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    @Test
    public void splashOpensLoginWithNobodyStored() throws Exception {
        assertEquals(LoginActitity.class.getName(), splashOpens());
    }

    @Test
    public void splashOpensMainScreenWithAMerchantStored() throws Exception {
        loginAs("zhangsan", "m1");
        assertEquals(MainActivity.class.getName(), splashOpens());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the merchant name view exists before reading its text.
        waitFor(() -> main.findViewById(R.id.merchant_name) != null);
        // Page 0 of the pager is the home tab, where the merchant name is shown.
        assertEquals(0, ((android.support.v4.view.ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("老街小吃店", ((TextView) main.findViewById(R.id.merchant_name)).getText().toString());
    }
}
