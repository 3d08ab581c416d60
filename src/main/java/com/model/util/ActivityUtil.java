/*
 * Tracks live activities in a static list that only fills once these callbacks are registered with
 * the Application. Created and resumed activities are moved to the end, and destroyed ones are
 * removed, so the last entry is the most recently resumed activity still alive. getCurrentActivity
 * reads that last entry, and closeAllActivity finishes every listed activity and empties the list.
 */
package com.model.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities, in start order, through the callbacks the Application registers.
 */
public class ActivityUtil {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Removing first means an activity is never listed twice; the add then puts it at the
            // end, where getCurrentActivity looks.
            ACTIVITIES.remove(activity);
            ACTIVITIES.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // the resumed one becomes the current one
            ACTIVITIES.remove(activity);
            ACTIVITIES.add(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // When the front activity goes, the one that was resumed before it becomes the last
            // entry again.
            ACTIVITIES.remove(activity);
        }
    };

    public static Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        return CALLBACKS;
    }

    /** The activity in front, or null when none is open. */
    public static Activity getCurrentActivity() {
        return ACTIVITIES.isEmpty() ? null : ACTIVITIES.get(ACTIVITIES.size() - 1);
    }

    /** Finishes every open activity. */
    public static void closeAllActivity() {
        // Walks a copy, so any change to ACTIVITIES while finishing cannot disturb the loop.
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared at once instead of waiting for each onActivityDestroyed, so getCurrentActivity
        // returns null right after this call.
        ACTIVITIES.clear();
    }
}
