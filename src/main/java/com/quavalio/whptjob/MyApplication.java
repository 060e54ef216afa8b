package com.quavalio.whptjob;

import android.app.Activity;
import android.app.Application;

import java.util.Stack;

/**
 * Keeps the stack of open activities: BaseActivity adds each one in onCreate and removes it in
 * onDestroy, so currentActivity() is the one on top.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Removes the activity from the stack and finishes it unless it is finishing or destroyed
     * already (as it is when its own onDestroy calls this).
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.finish();
            }
        }
    }

    /**
     * The top activity, or null when none is open.
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }
}
