package com.dortatix.yanzhengqi.main;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dortatix.yanzhengqi.AppTest;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.activity.newpackage.MainActivity;
import com.dortatix.yanzhengqi.mobles.bean.IconBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The main screen as a logged-in user sees it, and what its tests read from it. */
abstract class MainScreenBase extends AppTest {
    /**
     * Set by openMain; every helper below reads from this activity, so openMain must run first.
     */
    protected ActivityController<MainActivity> controller;
    protected MainActivity main;

    /** Logs in, opens the main screen and waits until the home tab's grid is filled. */
    protected MainActivity openMain(String loginName, String merId) throws Exception {
        // The login is stored before the activity is built, so the screen starts as that user.
        loginAs(loginName, merId);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // The grid is filled after the activity is set up, so the wait needs both a grid and at
        // least one item before tests read it.
        waitFor(() -> main.findViewById(R.id.gl_content_home) != null
                && ((GridView) main.findViewById(R.id.gl_content_home)).getAdapter().getCount() > 0);
        return main;
    }

    /** Lets the screen settle: the pager's scroll, the dialogs' button handlers and the like run. */
    protected static void settle() {
        // Only tasks due within the next second run; anything posted later stays queued.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Taps the view with that id on the main screen. */
    protected void tap(int id) {
        main.findViewById(id).performClick();
        // Settling here lets the click's effects run before the caller asserts.
        settle();
    }

    protected ViewPager pager() {
        return (ViewPager) main.findViewById(R.id.viewpager);
    }

    protected String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The view of the tab fragment of that class in the pager. */
    protected View tabView(Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView();
        }
        return null;
    }

    /** The names of the home grid's items, in order. */
    protected List<String> gridNames() {
        ListAdapter adapter = ((GridView) main.findViewById(R.id.gl_content_home)).getAdapter();
        List<String> names = new ArrayList<>();
        // Every adapter item must be an IconBean, or the cast throws.
        for (int i = 0; i < adapter.getCount(); i++) names.add(((IconBean) adapter.getItem(i)).name);
        return names;
    }

    /** The unread count on the home grid's message item, or "" while it shows none. */
    protected String unreadBadge() {
        GridView grid = (GridView) main.findViewById(R.id.gl_content_home);
        // Builds a fresh view for position 0 rather than reading the shown row, so it follows the
        // adapter's data.
        TextView badge = (TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_msg_count);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    /** A new unread message in the stand-in for merchant m1 (order type "1" goods, "2" in-store). */
    protected void addUnreadMessage(String id, String orderType, String orderNo) {
        JsonObject msg = new JsonObject();
        msg.addProperty("id", id);
        msg.addProperty("merId", "m1");
        msg.addProperty("orderType", orderType);
        msg.addProperty("orderNo", orderNo);
        msg.addProperty("orderStatus", "1");
        msg.addProperty("time", "2000-01-01 00:00:00");
        // Unread, and for merchant m1, so it counts for the "m1" login.
        msg.addProperty("read", "0");
        server.data().getAsJsonArray("messages").add(msg);
    }

    /** The stand-in's account record with that id. */
    protected JsonObject account(String checkUid) {
        for (JsonElement e : server.data().getAsJsonArray("accounts")) {
            if (checkUid.equals(e.getAsJsonObject().get("checkUid").getAsString())) return e.getAsJsonObject();
        }
        // Fails the test with the missing id as the message.
        throw new AssertionError(checkUid);
    }
}
