// Stand-in for JPush (cn.jpush.android.api): keeps push state and alias; delivers nothing itself.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * The stopped/resumed state and the alias are kept in the app's own preferences file "jpush".
 * Pushes reach the app as broadcasts with the actions and extras named here, which a run or test
 * sends to the app's receiver as the push service would.
 */
public class JPushInterface {
    /** A custom (pass-through) message arrived: EXTRA_MESSAGE. */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    /** The device got its registration id: EXTRA_REGISTRATION_ID. */
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    /** Logging switch of the push service; nothing to log here. */
    public static void setDebugMode(boolean debug) {
    }

    /** Starting the push service; the state lives in preferences, so nothing to start. */
    public static void init(Context context) {
    }

    public static void stopPush(Context context) {
        sp(context).edit().putBoolean("stopped", true).commit();
    }

    public static void resumePush(Context context) {
        sp(context).edit().putBoolean("stopped", false).commit();
    }

    /** The alias last set, or "" when none. */
    public static String getAlias(Context context) {
        return sp(context).getString("alias", "");
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags) {
        setAliasAndTags(context, alias, tags, null);
    }

    /** A null alias or tags leaves that one unchanged; the callback is answered at once with code 0. */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        if (alias != null) {
            sp(context).edit().putString("alias", alias).commit();
        }
        if (callback != null) {
            // This stub answers at once with 0. The JPush library answers later from its service
            // with the server's result code.
            callback.gotResult(0, alias, tags);
        }
    }

    /** Usage statistics hook; nothing is counted. */
    public static void onPause(Context context) {
    }
}
