package com.dortatix.yanzhengqi;

import android.app.Activity;

import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.UserBean;
import com.dortatix.yanzhengqi.mobles.UserModel;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.server.MerchantServer;
import com.dortatix.yanzhengqi.service.UserService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import static org.junit.Assert.fail;

/**
 * Base of the tests that run the app's jobs: a fresh backend stand-in per test, with the app
 * pointed at it, and a bounded wait for Volley's answers on the paused main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected MerchantServer server;

    @Before
    public void startServer() throws Exception {
        server = new MerchantServer().start();
        System.setProperty("yanzhengqi.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("yanzhengqi.server");
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        fail("timed out waiting");
    }

    /** Logs in through the app's service and stores the reply and the chosen merchant, as the
     *  login and merchant list screens do. */
    protected void loginAs(String loginName, String merId) throws Exception {
        final ModelBase[] reply = new ModelBase[1];
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserService.getInstance().login(host, loginName, "123456", model -> reply[0] = model);
        waitFor(() -> reply[0] != null);
        UserModel user = (UserModel) reply[0];
        UserPersist.saveUser(user);
        for (UserBean bean : user.data) {
            if (merId.equals(bean.merId)) UserPersist.saveUserBean(bean);
        }
    }
}
