/*
 * One shared instance, created by the first getInstance call, collects the activities callers hand
 * to addActivity; the list only grows.
 */
package com.tallavel.worktime;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the list of open activities of version B.
 */
public class ActivityControl {
    private static ActivityControl instance;
    private List<Activity> activities = new ArrayList<>();

    /**
     * The context argument is not read, and every call returns the same object.
     */
    public static ActivityControl getInstance(Context context) {
        if (instance == null) {
            instance = new ActivityControl();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }
}
