/*
 * Runs the app's launch path under Robolectric with native graphics so that real pixels are drawn.
 * A local MerchantServer is started and its base URL goes into the yanzhengqi.server system
 * property that the app reads. The launcher is built, and the looper is idled until an activity
 * start is recorded. That screen is then built from the captured intent, walked for its visible
 * texts, and rendered at a fixed size. The server is stopped in the finally block, whether or not
 * a step throws.
 */
package com.dortatix.yanzhengqi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortatix.yanzhengqi.activity.newpackage.WelComeActivity;
import com.dortatix.yanzhengqi.server.MerchantServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part and no more. Starts the backend stand-in, points the app at it,
 * starts the manifest's launcher, lets the splash run, follows the screen it opens, prints that
 * screen's texts and writes a picture of it to target/launch.png.
 * Run with: mvn -B -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        MerchantServer server = new MerchantServer();
        server.start();
        System.setProperty("yanzhengqi.server", server.baseUrl());
        try {
            Robolectric.buildActivity(WelComeActivity.class).setup();
            Intent next = null;
            // Polls at most 100 times at 50 ms, about five seconds of real time, idling the main
            // looper each round so posted work runs. The loop ends early once an intent is
            // captured.
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next == null) throw new IllegalStateException("the splash opened no screen");
            // The started class is loaded by name and checked to be an Activity, so buildActivity
            // can create it with the same intent and its extras.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(cls, next).setup().get();
            ShadowLooper.idleMainLooper();
            View root = screen.getWindow().getDecorView();
            System.out.println("Screen: " + cls.getSimpleName());
            printTexts(root);
            // EXACTLY specs force the decor view to 480 by 800, the size of the bitmap drawn into
            // below. Without measure and layout, draw would paint nothing.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/launch.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Depth-first walk that skips any view that is not VISIBLE, together with its whole subtree. A
     * TextView prints its text, or its hint when the text is empty, and prints nothing when both
     * are empty or the hint is null.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
