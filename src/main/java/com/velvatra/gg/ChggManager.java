/*
 * Simulates ad display: each of the three ad calls opens a dialog whose three buttons drive the
 * AdListener through a full watch, an early close or a failure. The dialogs are built on the
 * Activity saved by activityInit, so activityInit must run before any show call. The other
 * lifecycle calls do nothing.
 */
package com.velvatra.gg;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.velvatra.api.AdListener;
import com.velvatra.api.MchGGinterface;

/**
 * Stand-in for the ad service: no ad network is named, so each ad is a simulated dialog with a
 * button per outcome, and the user's click decides what the AdListener hears.
 */
public class ChggManager implements MchGGinterface {
    /** The Activity from activityInit; the dialogs need it. */
    Context context;

    @Override
    public void appInit(Application context) {
    }

    @Override
    public void activityInit(Activity actcontext) {
        // The Activity is kept because an AlertDialog needs an Activity window; an Application
        // context cannot host it.
        context = actcontext;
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

    @Override
    public void showAd(AdListener listener) {
        simulate("模拟广告", listener);
    }

    @Override
    public void showInterstitialAd(AdListener listener) {
        simulate("模拟插屏广告", listener);
    }

    @Override
    public void showVideoAd(AdListener listener) {
        simulate("模拟激励视频", listener);
    }

    private void simulate(final String title, final AdListener listener) {
        // A new dialog is built on each call. setCancelable(false) below stops back or an outside
        // tap from closing it, so one of the three buttons always decides and the listener always
        // hears an outcome.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setPositiveButton("完整观看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A full watch fires three calls in this order: shown, reward, then close
                        // with true. A listener therefore has the reward before it hears the
                        // close.
                        listener.onGgShow();
                        listener.onCompleteAward();
                        listener.onClose(true);
                    }
                })
                .setNeutralButton("中途关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // An early close reports shown, then close with false, and never calls the
                        // reward.
                        listener.onGgShow();
                        listener.onClose(false);
                    }
                })
                .setNegativeButton("展示失败", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A failure calls neither onGgShow nor onClose; its message is the ad's
                        // title followed by a fixed suffix.
                        listener.onFailed(title + "展示失败");
                    }
                })
                .setCancelable(false)
                .show();
    }
}
