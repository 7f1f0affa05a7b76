package com.velvatra.value;

import android.content.Context;

import com.velvatra.VelvaTraManager;

/** Values the build sets in its string resources. */
public class ValueDealUtil {
    private static ValueDealUtil instance;

    public static ValueDealUtil getInstance() {
        if (instance == null) {
            instance = new ValueDealUtil();
        }
        return instance;
    }

    /** The ad strategy: the integer string resource GTYPE. */
    public int getGType() {
        // VelvaTraManager.actContext must be set, meaning activityInit has run, before this is
        // called.
        Context context = VelvaTraManager.actContext;
        int id = context.getResources().getIdentifier("GTYPE", "string", context.getPackageName());
        // GTYPE must hold an integer. A missing resource gives id 0, so getString throws, and a
        // non-integer value throws NumberFormatException.
        return Integer.parseInt(context.getResources().getString(id));
    }
}
