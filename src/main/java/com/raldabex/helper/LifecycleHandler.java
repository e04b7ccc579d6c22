package com.raldabex.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Counts the app's living activities (created and not yet destroyed) through the lifecycle
 * callbacks that Global registers.
 */
public class LifecycleHandler implements Application.ActivityLifecycleCallbacks {

    private static int activities;

    /** Global makes one per process start, so the count starts there. */
    public LifecycleHandler() {
        activities = 0;
    }

    /** True while any of the app's activities lives, the caller's own included. */
    public static boolean isAppInForeground(Context context) {
        return activities > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities++;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities--;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
}
