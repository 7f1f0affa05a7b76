package com.velvatra;

import android.app.ActivityManager;
import android.content.ComponentName;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.Collections;
import java.util.List;

/**
 * The host's part that Robolectric leaves out: on a device the app's own task is running when it
 * starts, with the launcher activity on top.
 */
@Implements(ActivityManager.class)
public class HostActivityManager extends ShadowActivityManager {

    @Implementation
    @Override
    protected List<ActivityManager.RunningTaskInfo> getRunningTasks(int maxNum) {
        // Whatever Robolectric reports is kept, as long as it reports some task.
        List<ActivityManager.RunningTaskInfo> tasks = super.getRunningTasks(maxNum);
        if (!tasks.isEmpty()) {
            return tasks;
        }
        // Otherwise one task is returned with RequestPermActivity on top, as on a real launch.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication().getPackageName(),
                RequestPermActivity.class.getName());
        return Collections.singletonList(task);
    }
}
