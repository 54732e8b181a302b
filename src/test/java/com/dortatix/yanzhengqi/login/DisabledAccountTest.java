/*
 * Both tests log in first and then set loginFlag to "0" on that account in the server's data, so
 * the app's next request is answered as disabled. One test opens the main screen. The other calls
 * a service directly with a progress dialog showing. Both expect the disabled toast, the host
 * finishing, login being started and the stored user being cleared.
 */
package com.dortatix.yanzhengqi.login;

import android.app.Activity;
import android.content.Intent;

import com.dortatix.yanzhengqi.AppTest;
import com.dortatix.yanzhengqi.activity.newpackage.LoginActitity;
import com.dortatix.yanzhengqi.activity.newpackage.MainActivity;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.service.UserService;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A disabled account (job 3): the app says so, forgets the user and shows login. */
public class DisabledAccountTest extends AppTest {

    /** Disables zhangsan on the server, as the backend's operator would. */
    private void disableZhangsan() {
        // Edits the JSON the server holds in place, so the change applies to the next request
        // without a restart. Every account with that login name is changed.
        for (JsonElement a : server.data().getAsJsonArray("accounts")) {
            if ("zhangsan".equals(a.getAsJsonObject().get("loginName").getAsString())) {
                a.getAsJsonObject().addProperty("loginFlag", "0");
            }
        }
    }

    @Test
    public void mainScreenOfADisabledAccountReturnsToLogin() throws Exception {
        loginAs("zhangsan", "m1");
        disableZhangsan();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen finishing is the sign that the disabled answer has been handled.
        waitFor(main::isFinishing);
        assertTrue(ShadowToast.showedToast("用户被禁用"));
        assertEquals(LoginActitity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(UserPersist.getUser().data);
    }

    /** MyProjectApi.buildJson: a 100030 answer never reaches the caller; it logs out from the caller's screen. */
    @Test
    public void answer100030LogsOutInsteadOfAnsweringTheCaller() throws Exception {
        loginAs("zhangsan", "m1");
        disableZhangsan();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] answered = new boolean[1];
        // The dialog is shown first so the last assertion can check that logging out dismissed it.
        DialogUtil.showProgressDialog(host);
        UserService.getInstance().getMobile(host, model -> answered[0] = true);
        // Waits on the host finishing rather than on the callback, which must never fire.
        waitFor(host::isFinishing);
        assertFalse(answered[0]);
        assertEquals("用户被禁用", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActitity.class.getName(), next.getComponent().getClassName());
        assertNull(UserPersist.getUser().data);
        // Both the stored user's list and the chosen merchant bean must be cleared.
        assertNull(UserPersist.getUserBean().checkUid);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
