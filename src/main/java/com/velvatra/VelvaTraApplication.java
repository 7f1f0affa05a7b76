/*
 * Application subclass that runs the base class setup first, then initializes the VelvaTraManager
 * delegates.
 */
package com.velvatra;

import com.caldaza.i.ChBaseApplication;

public class VelvaTraApplication extends ChBaseApplication{

    @Override
    public void onCreate() {
        super.onCreate();
        VelvaTraManager.getInstance().appInit(this);
    }
}
