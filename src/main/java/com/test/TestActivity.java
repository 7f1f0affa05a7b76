/*
 * Test activity that keeps a reference to itself and passes itself to ChSdkManager's activity
 * setup when it is created.
 */
package com.test;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.caldaza.i.ChSdkManager;

public class TestActivity extends Activity {


    Context actContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actContext = this;
        ChSdkManager.getInstance().activityInit(this);

    }


}
