package com.valmenix.meifabao.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps weak references to the app's screens so AppExit can finish all of them at once.
 */
public class ActivityManager {

    private static ActivityManager instance;
    private List<WeakReference<Activity>> activityList = new ArrayList<>();

    private ActivityManager() {
    }

    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(WeakReference<Activity> activity) {
        activityList.add(activity);
    }

    /**
     * Finishes every registered activity that is still alive. The process itself is left running.
     */
    public void AppExit() {
        for (WeakReference<Activity> reference : activityList) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }
}
