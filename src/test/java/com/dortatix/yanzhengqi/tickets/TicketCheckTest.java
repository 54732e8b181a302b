/*
 * Drives the ticket-check screens in Robolectric: QR checks pass through the scanner by way of the
 * scan and show helpers, ID-number checks through NumberVerActivity, and each check ends on a
 * result or failure screen whose btn_agin leads back to where that check began. next() and open()
 * follow each started activity as in the exchange-code tests, rows() reads the ticket names a
 * ListView has laid out, and ticket() reads the stored customer ticket, so a test can check or
 * change its used flag.
 */
package com.dortatix.yanzhengqi.tickets;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dortatix.yanzhengqi.AppTest;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.activity.CaptureResultActivity;
import com.dortatix.yanzhengqi.activity.CapturefalseResultActivity;
import com.dortatix.yanzhengqi.activity.NumberVerActivity;
import com.dortatix.yanzhengqi.activity.QRActivity;
import com.dortatix.yanzhengqi.activity.ResultActivity;
import com.dortatix.yanzhengqi.activity.VerificationActivity;
import com.dortatix.yanzhengqi.activity.newpackage.ExchangeCodeActivity;
import com.dortatix.yanzhengqi.activity.newpackage.MainActivity;
import com.dortatix.yanzhengqi.mobles.bean.IconBean;
import com.dortatix.yanzhengqi.utils.Zxing.CaptureActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ticket checks: a customer's QR code through the camera, and an ID number typed in. */
public class TicketCheckTest extends AppTest {

    private Intent next() throws Exception {
        // A one-element array lets the lambda hand the found Intent back, because a local captured
        // by a lambda must be effectively final.
        final Intent[] n = new Intent[1];
        // Screens only: the main screen's permission request may come in between.
        waitFor(() -> (n[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && n[0].getComponent() != null);
        return n[0];
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails on the wrong screen before building it; next() has already skipped Intents without
        // a component.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static List<String> rows(ListView list) {
        // Lays out the list's rows so that getChildCount and getChildAt see them; only rows that
        // were laid out are read.
        shadowOf(list).populateItems();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private static void use(ListView list, int row) {
        // The row index is a child index, so it is only valid after rows() has laid the list out.
        list.getChildAt(row).findViewById(R.id.shiyong).performClick();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * A linear search of the stored tickets by per_uid; it returns the stored object itself, so
     * changes to it change the backend data, and null when no ticket matches.
     */
    private JsonObject ticket(String perUid) {
        for (JsonElement t : server.data().getAsJsonArray("customerTickets")) {
            if (perUid.equals(t.getAsJsonObject().get("per_uid").getAsString())) return t.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void qrCheckShowsTheCustomersTicketsAndUsesOne() throws Exception {
        loginAs("zhangsan", "m1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final GridView[] grid = new GridView[1];
        // Polls until the home grid is found and holds more than two items, since the grid is
        // filled after the screen starts.
        waitFor(() -> (grid[0] = main.findViewById(R.id.gl_content_home)) != null && grid[0].getCount() > 2);
        for (int i = 0; i < grid[0].getCount(); i++) {
            if ("验券".equals(((IconBean) grid[0].getItemAtPosition(i)).name)) grid[0].performItemClick(null, i, i);
        }
        // The scanner must be the next screen, and it is given the customer code C10086.
        scan(next(), "C10086");
        Intent tickets = next();
        // The type extra is "2" on the QR path and "1" on the ID-number path.
        assertEquals("2", tickets.getStringExtra("type"));
        QRActivity list = open(QRActivity.class, tickets);
        ListView rows = list.findViewById(R.id.lv_name);
        assertEquals(Arrays.asList("成人票", "儿童票"), rows(rows));

        use(rows, 0);
        CaptureResultActivity result = open(CaptureResultActivity.class, next());
        assertEquals("票名:  成人票", text(result, R.id.tv_piao_name));
        // Using a ticket marks the stored ticket as used.
        assertEquals("1", ticket("T5001").get("used").getAsString());

        result.findViewById(R.id.btn_agin).performClick();
        scan(next(), "C10086");
        // The ticket used before is no longer offered, so only 儿童票 is left.
        assertEquals(Arrays.asList("儿童票"), rows(open(QRActivity.class, next()).findViewById(R.id.lv_name)));
    }

    @Test
    public void unknownQrShowsTheAlertAndScanningResumesAfterRetry() throws Exception {
        loginAs("zhangsan", "m1");
        ExchangeCodeActivity exchange = Robolectric.buildActivity(ExchangeCodeActivity.class).setup().get();
        // tv_scan on the code screen opens the scanner, and the code screen finishes itself.
        exchange.findViewById(R.id.tv_scan).performClick();
        assertTrue(exchange.isFinishing());
        CaptureActivity scanner = scan(next(), "C99999");
        // The alert for an unknown code appears only after the backend answers, hence the wait.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "该二维码无效".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        scanner.onWindowFocusChanged(true); // as Android does when the alert leaves
        // The same scanner reads again without a new activity, which is only possible once focus
        // has come back.
        show(scanner, "C10086");
        assertEquals(QRActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void ticketUsedElsewhereMeanwhileOpensTheFailureScreen() throws Exception {
        loginAs("zhangsan", "m1");
        // The scanner is started from a plain Intent, not reached from another screen.
        scan(new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class), "C10087");
        QRActivity list = open(QRActivity.class, next());
        ListView rows = list.findViewById(R.id.lv_name);
        assertEquals(Arrays.asList("双人套票"), rows(rows));
        ticket("T5004").addProperty("used", "1"); // checked by ID number meanwhile

        use(rows, 0);
        // The ticket was still listed when the screen opened, but using it now fails, so the
        // failure screen opens.
        CapturefalseResultActivity failed = open(CapturefalseResultActivity.class, next());
        assertEquals("票名:  双人套票", text(failed, R.id.tv_piao_name));
        failed.findViewById(R.id.btn_agin).performClick();
        // From the failure screen, btn_agin goes back to the scanner.
        assertEquals(CaptureActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void idNumberCheckShowsTheTicketsAndUsesOne() throws Exception {
        loginAs("zhangsan", "m1");
        VerificationActivity chooser = Robolectric.buildActivity(VerificationActivity.class).setup().get();
        // btn_numb on the chooser opens the ID-number form.
        chooser.findViewById(R.id.btn_numb).performClick();
        NumberVerActivity form = open(NumberVerActivity.class, next());
        ((EditText) form.findViewById(R.id.et_number)).setText("110101199003071234");
        form.findViewById(R.id.btn_numb).performClick();

        Intent tickets = next();
        assertEquals("1", tickets.getStringExtra("type"));
        ListView rows = open(ResultActivity.class, tickets).findViewById(R.id.lv_name);
        assertEquals(Arrays.asList("成人票", "儿童票"), rows(rows));
        // Uses the second row, 儿童票, which is ticket T5002.
        use(rows, 1);
        CaptureResultActivity result = open(CaptureResultActivity.class, next());
        assertEquals("票名:  儿童票", text(result, R.id.tv_piao_name));
        assertEquals("1", ticket("T5002").get("used").getAsString());
        result.findViewById(R.id.btn_agin).performClick();
        // After an ID-number check, btn_agin goes back to the form.
        assertEquals(NumberVerActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void idNumberFormRejectsEmptyAndUnknownNumbers() throws Exception {
        loginAs("zhangsan", "m1");
        NumberVerActivity form = Robolectric.buildActivity(NumberVerActivity.class).setup().get();
        form.findViewById(R.id.btn_numb).performClick();
        // An empty number is refused at once with a toast, without a request.
        assertEquals("请输入您的证件号码", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_number)).setText("110101190001010000");
        form.findViewById(R.id.btn_numb).performClick();
        // An unknown number gets its alert only after the backend answers, hence the wait.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "没有可用的票".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    }
}
