/*
 * Collects activities in the order they are added, and on exit finishes each one and empties the
 * list, so a later exit finishes only activities added after that.
 */
package com.velvatra.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Keeps the game's activities so that exit can finish them all. */
public class ExitHelper {
    private static ExitHelper instance;
    private final List<Activity> activities = new ArrayList<>();

    public static ExitHelper getInstance() {
        if (instance == null) {
            instance = new ExitHelper();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Duplicates are kept, so the same activity can be finished twice.
        activities.add(activity);
    }

    public void exit() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
