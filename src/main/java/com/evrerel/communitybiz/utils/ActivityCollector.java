/*
 * A static list that screens join through addActivity and that finishAll empties. Each add first
 * drops any screens already finishing, so finished activities are not held.
 */
package com.evrerel.communitybiz.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the screens that must close together when the merchant signs out.
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isFinishing()) {
                iterator.remove();
            }
        }
        // An activity added twice appears twice; finishAll still finishes it once, because the
        // second pass sees isFinishing().
        activities.add(activity);
    }

    public static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
