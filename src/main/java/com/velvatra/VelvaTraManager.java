/*
 * Facade that forwards payment, ad and lifecycle calls to fixed delegates: XiaomiSdkManager for
 * payments, ChggManager for ads, OtherSdkManager and UmentSdkManager. appInit runs from the
 * Application and activityInit from the Activity. Each lifecycle hook fans out to paysdk, ggsdk
 * and otsdk in that order; umentsdk receives only init, onResume and onPause. exit wraps the
 * caller's listener so that a confirmed exit first calls ExitHelper's exit.
 */
package com.velvatra;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.caldaza.i.XiaomiSdkManager;
import com.velvatra.channel.others.OtherSdkManager;
import com.velvatra.gg.ChggManager;
import com.velvatra.api.ChannelInterface;
import com.velvatra.api.ChotInterface;
import com.velvatra.api.ExitListener;
import com.velvatra.api.MchGGinterface;
import com.velvatra.api.PayListener;
import com.velvatra.api.UmentSDKInterface;
import com.velvatra.api.AdListener;
import com.velvatra.util.ExitHelper;
import com.velvatra.value.ValueDealUtil;
import com.velvatra.ument.UmentSdkManager;

public class VelvaTraManager implements ChannelInterface,MchGGinterface {
    public static VelvaTraManager instance = null;
    /**
     * Delegates are field initializers, so the first getInstance call constructs all four managers
     * at once.
     */
    public ChannelInterface paysdk = new XiaomiSdkManager();
    public MchGGinterface ggsdk = new ChggManager();
    public ChotInterface otsdk = new OtherSdkManager();

    public UmentSDKInterface umentsdk = new UmentSdkManager();

    public static Context actContext;

    public static VelvaTraManager getInstance() {
        if (instance == null) {
            instance = new VelvaTraManager();
        }
        return instance;
    }
    //获取广告类型
    public int getGGValue(){
        // The ad type value comes entirely from ValueDealUtil.
        return ValueDealUtil.getInstance().getGType();
    }

    @Override
    public void appInit(Application context) {
        paysdk.appInit(context);
        ggsdk.appInit(context);
        otsdk.appInit(context);
    }

    @TargetApi(28)
    @Override
    public void activityInit(Activity context) {
        //适配刘海机
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN和SYSTEM_UI_FLAG_FULLSCREEN
            context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            WindowManager.LayoutParams lp = context.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // The activity is registered with ExitHelper, whose exit runs when the user confirms an
        // exit.
        ExitHelper.getInstance().addActivity(context);
        actContext = context;
        // McUIManager receives this activity, which its runUiThread and toastShow depend on.
        McUIManager.getInstance().init(context);
        paysdk.activityInit(context);
        ggsdk.activityInit(context);
        otsdk.activityInit(context);

        umentsdk.init(context);
    }

    @Override
    public void mcpay(int id, float money, String goodItem, PayListener listener) {
        // Payment goes to paysdk only; the listener gets results only through it.
        paysdk.mcpay(id, money, goodItem, listener);
    }

    @Override
    public void more() {
        paysdk.more();
    }

    @Override
    public void exit(final ExitListener listener) {

        // The wrapper runs ExitHelper's exit before the caller's onExit, while a cancel passes
        // straight through.
        ExitListener exitListener = new ExitListener() {
            @Override
            public void onExit() {
                ExitHelper.getInstance().exit();
                listener.onExit();
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        };
        paysdk.exit(exitListener);
    }

    @Override
    public void doQuery(PayListener listener) {
        paysdk.doQuery(listener);
    }

    @Override
    public void showAd(AdListener listener) {
        // Ads go to ggsdk only; the same holds for the interstitial and video variants below.
        ggsdk.showAd(listener);
    }

    @Override
    public void showInterstitialAd(AdListener listener) {
        ggsdk.showInterstitialAd(listener);
    }

    @Override
    public void showVideoAd(AdListener listener) {
        ggsdk.showVideoAd(listener);
    }

    @Override
    public void onResume() {
        paysdk.onResume();
        ggsdk.onResume();
        otsdk.onResume();

        umentsdk.onResume();
    }

    @Override
    public void onPause() {
        paysdk.onPause();
        ggsdk.onPause();
        otsdk.onPause();

        umentsdk.onPause();
    }

    @Override
    public void onStart() {
        // Unlike onResume and onPause, onStart and the hooks after it do not reach umentsdk.
        paysdk.onStart();
        ggsdk.onStart();
        otsdk.onStart();

    }

    @Override
    public void onStop() {
        paysdk.onStop();
        ggsdk.onStop();
        otsdk.onStop();
    }

    @Override
    public void onRestart() {
        paysdk.onRestart();
        ggsdk.onRestart();
        otsdk.onRestart();
    }

    @Override
    public void onNewIntentInvoked(Intent intent) {
        paysdk.onNewIntentInvoked(intent);
        ggsdk.onNewIntentInvoked(intent);
        otsdk.onNewIntentInvoked(intent);
    }

    @Override
    public void onDestroy() {
        paysdk.onDestroy();
        ggsdk.onDestroy();
        otsdk.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        paysdk.onActivityResult(requestCode,resultCode,data);
        ggsdk.onActivityResult(requestCode,resultCode,data);
        otsdk.onActivityResult(requestCode,resultCode,data);

    }
}
