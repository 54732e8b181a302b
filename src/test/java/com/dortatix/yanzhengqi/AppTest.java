package com.dortatix.yanzhengqi;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.android.volley.RequestQueue;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.UserBean;
import com.dortatix.yanzhengqi.mobles.UserModel;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.network.MyProjectApi;
import com.dortatix.yanzhengqi.server.MerchantServer;
import com.dortatix.yanzhengqi.service.UserService;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.MyPreference;
import com.dortatix.yanzhengqi.utils.Zxing.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import butterknife.internal.DebouncingOnClickListener;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app's jobs: a fresh backend stand-in per test, with the app
 * pointed at it, and a bounded wait for Volley's answers on the paused main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected MerchantServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife re-enables clicks from a task posted to the clicked view, which a test that
        // ends right after a click never runs: start every test with clicks enabled.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Drops the queue a previous test may have left with requests still pending.
        freshRequestQueue();
        // Other singletons that hold the previous test's context start fresh as well.
        ReflectionHelpers.setStaticField(MyPreference.class, "preference", null);
        ReflectionHelpers.setStaticField(DialogUtil.class, "sProgressDlg", null);
        server = new MerchantServer().start();
        System.setProperty("yanzhengqi.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        // Stopped again afterwards, so nothing from this test is answered during the next one.
        freshRequestQueue();
        server.stop();
        System.clearProperty("yanzhengqi.server");
    }

    /**
     * MyProjectApi keeps one Volley queue for the whole process. A request still in flight when a
     * test ends never finishes (its answer was due on that test's main looper), and Volley holds
     * back every later request for the same URL behind it: each test gets a new queue, as a new
     * run of the app would.
     */
    private static void freshRequestQueue() {
        // Null when no test has used the API yet, and then there is no queue to stop.
        Object api = ReflectionHelpers.getStaticField(MyProjectApi.class, "instance");
        if (api != null) {
            ((RequestQueue) ReflectionHelpers.getField(api, "mRequestQueue")).stop();
            // The next getInstance() builds a new instance with a new queue.
            ReflectionHelpers.setStaticField(MyProjectApi.class, "instance", null);
        }
    }

    /** Idles the main looper until the condition holds, for at most thirty seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // 1500 rounds of a 20 ms sleep: the thirty seconds of waiting, plus the time the work
        // itself takes.
        for (int i = 0; i < 1500; i++) {
            // Idled before each check, so answers Volley has posted to the main looper are
            // delivered first.
            ShadowLooper.idleMainLooper();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        fail("timed out waiting");
    }

    /**
     * Runs the action against a backend that answers every request with a failure (系统繁忙): the
     * requests in flight are answered first, and the action's own before the app talks to the
     * stand-in again.
     */
    protected void whileBackendFails(Runnable action) throws Exception {
        RequestQueue queue = ReflectionHelpers.getField(MyProjectApi.getInstance(), "mRequestQueue");
        // Volley keeps every request it was given and has not yet finished in mCurrentRequests, so
        // an empty set means all have been answered.
        Callable<Boolean> answered = () -> ((Set<?>) ReflectionHelpers.getField(queue, "mCurrentRequests")).isEmpty();
        waitFor(answered);
        // Port 0 lets the system choose a free port.
        HttpServer busy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        busy.createContext("/", ex -> {
            byte[] body = "{\"resultCode\":\"1\",\"resultMsg\":\"系统繁忙\"}".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The failure is in the JSON body under HTTP 200, so Volley hands it on as a normal
            // answer and the app's own result handling sees resultCode "1".
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        busy.start();
        System.setProperty("yanzhengqi.server", "http://127.0.0.1:" + busy.getAddress().getPort());
        try {
            action.run();
            waitFor(answered);
        } finally {
            System.setProperty("yanzhengqi.server", server.baseUrl());
            busy.stop(0);
        }
    }

    /** Logs in through the app's service and stores the reply and the chosen merchant, as the
     *  login and merchant list screens do. */
    protected void loginAs(String loginName, String merId) throws Exception {
        // An array, because the lambda below can only write to an effectively final variable.
        final ModelBase[] reply = new ModelBase[1];
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserService.getInstance().login(host, loginName, "123456", model -> reply[0] = model);
        waitFor(() -> reply[0] != null);
        UserModel user = (UserModel) reply[0];
        UserPersist.saveUser(user);
        // Only the merchant with merId is saved; with no match, no merchant is stored.
        for (UserBean bean : user.data) {
            if (merId.equals(bean.merId)) UserPersist.saveUserBean(bean);
        }
    }

    /** Opens the scanner, lets Android create its surface, and shows the camera a QR code of text. */
    protected static CaptureActivity scan(Intent intent, String text) throws Exception {
        // The intent must be the one that opens the scanner.
        assertEquals(CaptureActivity.class.getName(), intent.getComponent().getClassName());
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        ShadowSurfaceView.FakeSurfaceHolder holder =
                shadowOf((SurfaceView) scanner.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
        // Iterates over a copy, in case a callback adds or removes callbacks while surfaceCreated
        // runs.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        show(scanner, text);
        return scanner;
    }

    /** One preview frame (NV21: luminance, then chroma) holding the QR code of text. */
    protected static void show(CaptureActivity scanner, String text) throws Exception {
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        // NV21 takes width*height bytes of luminance and half that again of chroma: a 640x480
        // preview gives 460800 bytes. Filled with 0xff, the luminance is white.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 0xff);
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                // Dark modules become black luminance, 20 pixels in from the top left, so the
                // preview must be at least 220 pixels each way.
                if (qr.get(x, y)) frame[(y + 20) * size.width + x + 20] = 0;
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
    }
}
