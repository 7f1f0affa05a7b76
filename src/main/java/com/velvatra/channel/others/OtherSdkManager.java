package com.velvatra.channel.others;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.velvatra.api.ChotInterface;

/** The place for other SDKs; none is joined in this build, so there is nothing to forward. */
public class OtherSdkManager implements ChotInterface {

    /**
     * Implements every call so it can be joined like any other SDK. Each method stays empty until
     * an SDK is added here.
     */
    @Override
    public void appInit(Application context) {
    }

    @Override
    public void activityInit(Activity context) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onNewIntentInvoked(Intent intent) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
