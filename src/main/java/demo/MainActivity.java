/*
 * Hosts the game. On create it publishes itself to JSBridge, shows the splash, and then inits
 * AdcsdkManager and the VelvaTraManager SDKs with this Activity. Every later lifecycle call runs
 * the framework's handling first and is then passed on to VelvaTraManager.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorvitia.mypay.dhm.AdcsdkManager;
import com.velvatra.VelvaTraManager;

/** The game activity: shows the splash, inits the SDKs and hands them its lifecycle. */
public class MainActivity extends Activity {
    /**
     * This is static so code outside the activity, such as JSBridge's splash calls, can reach it.
     * Each onCreate replaces it.
     */
    public static SplashDialog mSplashDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSBridge.mMainActivity = this;
        mSplashDialog = new SplashDialog(this);
        // The splash is shown before either SDK init starts, so it is already up while they set
        // up. AppStartTest checks that it is showing after create.
        mSplashDialog.show();
        AdcsdkManager.getInstane().init(this);
        VelvaTraManager.getInstance().activityInit(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        VelvaTraManager.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VelvaTraManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        VelvaTraManager.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        VelvaTraManager.getInstance().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        VelvaTraManager.getInstance().onRestart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        VelvaTraManager.getInstance().onNewIntentInvoked(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VelvaTraManager.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from activities that the SDKs start reach them only through this forward.
        VelvaTraManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
