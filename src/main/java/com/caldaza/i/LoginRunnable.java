/*
 * Runnable that starts the SDK login on the manager's Activity and passes the result to a
 * LoginListener tied to this runnable.
 */
package com.caldaza.i;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

class LoginRunnable implements Runnable {
    final XiaomiSdkManager manager;

    LoginRunnable(XiaomiSdkManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        System.out.println("start登录：,");
        // actContext must already hold an Activity; activityInit sets it before posting this
        // runnable.
        MiCommplatform.getInstance().miLogin((Activity) manager.actContext,
        new LoginListener(this));
    }
}
