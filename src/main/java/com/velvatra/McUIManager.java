/*
 * Singleton that keeps the Activity passed to init in a static field. It uses that Activity to run
 * callbacks on the UI thread and to show long toasts. init must be called before runUiThread or
 * toastShow, since both use actContext.
 */
package com.velvatra;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.velvatra.api.RunUICallback;

public class McUIManager {
    public static McUIManager instance = null;
    public static Context actContext;
    public static McUIManager getInstance(){
        if(instance==null){
             instance = new McUIManager();
        }
        return instance;
    }

    public void init(Activity context){
        actContext = context;
    }

    /**
     * The cast needs actContext to be an Activity, which init ensures; the callback is posted to
     * that activity's UI thread.
     */
    public void runUiThread(final RunUICallback callback){
        ((Activity)actContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.uiCallBack();
            }
        });
    }

    public void toastShow(String content){
        Toast.makeText(actContext, content, Toast.LENGTH_LONG).show();
    }
}
