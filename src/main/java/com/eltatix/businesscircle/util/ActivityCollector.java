package com.eltatix.businesscircle.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The open pages, in the order they were created; BaseActivity adds each page in onCreate and
 * removes it in onDestroy.
 */
public class ActivityCollector {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The open pages (a copy); its size tells whether the current page is the last one. */
    public static List<Activity> getActivitiesCount() {
        return new ArrayList<>(activities);
    }

    /** The open page of that class, or null. */
    public static Activity getActivity(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass() == cls) {
                return activity;
            }
        }
        return null;
    }

    public static boolean isActivityExist(Class<?> cls) {
        return getActivity(cls) != null;
    }

    /** Finishes every open page of that class. */
    public static void closeActivityExist(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Finishes every open page except those of the given classes. */
    public static void removeAll(Class<?>... keep) {
        List<Class<?>> kept = Arrays.asList(keep);
        for (Activity activity : new ArrayList<>(activities)) {
            if (!kept.contains(activity.getClass()) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
