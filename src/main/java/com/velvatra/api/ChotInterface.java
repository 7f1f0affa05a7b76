package com.velvatra.api;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

/**
 * What every SDK joined by VelvaTraManager gets: app and activity init and the activity's
 * lifecycle calls.
 */
public interface ChotInterface {
    /**
     * Called from the Application, before any activity exists.
     */
    void appInit(Application context);

    /**
     * The activity passed here is the one whose lifecycle calls follow.
     */
    void activityInit(Activity context);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onRestart();

    void onNewIntentInvoked(Intent intent);

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
