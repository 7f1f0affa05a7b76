/*
 * Test Application that passes itself to ChSdkManager's application setup when it is created.
 */
package com.test;

import android.app.Application;

import com.caldaza.i.ChSdkManager;

public class TestApplication extends Application{
    @Override
    public void onCreate() {
        super.onCreate();
        ChSdkManager.getInstance().appInit(this);
    }
}
