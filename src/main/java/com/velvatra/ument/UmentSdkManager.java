package com.velvatra.ument;

import android.app.Activity;
import android.util.Log;

import com.velvatra.api.UmentSDKInterface;

/**
 * Stand-in for the analytics SDK: none is named, so it only logs the calls it gets.
 */
public class UmentSdkManager implements UmentSDKInterface {
    private static final String TAG = "Ument";

    @Override
    public void init(Activity context) {
        // Logs which activity class started it; context must not be null.
        Log.i(TAG, "init " + context.getClass().getName());
    }

    @Override
    public void onResume() {
        Log.i(TAG, "onResume");
    }

    @Override
    public void onPause() {
        Log.i(TAG, "onPause");
    }
}
