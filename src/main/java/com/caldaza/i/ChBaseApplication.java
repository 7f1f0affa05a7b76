/*
 * Application subclass that only runs the default Application start-up.
 */
package com.caldaza.i;

import android.app.Application;

/**
 * 渠道自定义
 *
 */
public class ChBaseApplication extends Application{  
	@Override  
	public void onCreate() {  
		super.onCreate();
	}  
}
