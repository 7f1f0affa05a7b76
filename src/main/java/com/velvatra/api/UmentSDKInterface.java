/*
 * Analytics hooks: an init with the Activity, then resume and pause calls.
 */
package com.velvatra.api;

import android.app.Activity;

/** An analytics SDK. */
public interface UmentSDKInterface {
    void init(Activity context);

    void onResume();

    void onPause();
}
