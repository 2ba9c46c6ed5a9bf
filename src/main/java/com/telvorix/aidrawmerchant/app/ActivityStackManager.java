package com.telvorix.aidrawmerchant.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The live activities, newest on top. BaseActivity adds each one in onCreate and removes it in
 * onDestroy.
 */
public class ActivityStackManager {
    private static final ActivityStackManager instance = new ActivityStackManager();
    private final Stack<Activity> activities = new Stack<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.push(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The top activity, or null when none is alive.
     */
    public Activity peekActivity() {
        return activities.isEmpty() ? null : activities.peek();
    }

    /**
     * Finishes every activity that is not finishing already.
     */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) activity.finish();
        }
    }
}
