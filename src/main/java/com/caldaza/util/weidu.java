package com.caldaza.util;

import android.os.Process;

/** The exit path's last step: ends the app's process. */
public class weidu {
    private static weidu instance;

    public static weidu getInstance() {
        if (instance == null) {
            instance = new weidu();
        }
        return instance;
    }

    /**
     * Kills the process at once and nothing after this call runs, so finish the activities before
     * calling it.
     */
    public void exit() {
        Process.killProcess(Process.myPid());
    }
}
