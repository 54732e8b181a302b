package com.dortatix.yanzhengqi.activity.newpackage;

import android.app.Activity;

import java.util.Stack;

/**
 * 界面栈: holds activities so that they can all be closed at once.
 */
public class NewActivityManager {

    private static NewActivityManager instance;
    private Stack<Activity> activityStack = new Stack<Activity>();

    private NewActivityManager() {
    }

    public static NewActivityManager getActivityManager() {
        if (instance == null) {
            instance = new NewActivityManager();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Removes the activity from the stack without finishing it.
     */
    public void popActivity(Activity activity) {
        // Stack.remove removes only the first equal entry if the activity was pushed twice.
        activityStack.remove(activity);
    }

    /**
     * Finishes every activity on the stack and empties it.
     */
    public void popAllActivity() {
        while (!activityStack.isEmpty()) {
            // The newest activity is finished first.
            activityStack.pop().finish();
        }
    }
}
