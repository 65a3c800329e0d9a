/*
 * Keeps a static stack that activities are added to and removed from by callers; finishAllActivity
 * finishes each one still open and then empties the stack.
 */
package com.galtevia.amuseadjacentbusiness.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Keeps the open screens so that logging out can close all of them.
 */
public class AppManager {
    private static Stack<Activity> activityStack = new Stack<>();

    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public static void finishAllActivity() {
        // Loops over a copy, so a removeActivity called during the loop cannot disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
