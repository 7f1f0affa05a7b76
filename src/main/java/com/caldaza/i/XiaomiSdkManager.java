/*
 * Connects the game's ChannelInterface calls to the MiCommplatform game SDK. appInit must run
 * before activityInit: it reads the app id, key and TID from string resources, starts SDK
 * initialization, and sets the xmqd flag once the SDK finishes or its splash ends. activityInit
 * stores the Activity, registers it with the SDK and schedules login two seconds later; a
 * successful login fills session. mcpay starts a payment and maps the SDK's result code onto the
 * PayListener, while onResume reports a still-open payment as failed. exit uses session to choose
 * between the SDK exit flow and an immediate exit.
 */
package com.caldaza.i;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.velvatra.RequestPermActivity;
import com.velvatra.api.ChannelInterface;
import com.velvatra.api.ExitListener;
import com.velvatra.api.PayListener;
import com.caldaza.util.SPUtil;
import com.caldaza.util.weidu;

import java.util.List;
import java.util.UUID;

public class XiaomiSdkManager implements ChannelInterface {
    /**
     * Public static and also set by the constructor, so the most recently built manager is the one
     * getInstance returns.
     */
    public static XiaomiSdkManager instance;

    private final static String TAG = "XMSDK";

    public String AppID = "";
    public String AppKey = "";
    public static MiAppInfo appInfo;
    public Context appContext;
    public Context actContext;
    public boolean initOver;
    public static boolean miSplashEnd = false;
    private String TID;

    public XiaomiSdkManager() {
        instance = this;
        System.out.println("=================wunzna=========构造===");
    }

    public static XiaomiSdkManager getInstance(){
        if(instance==null){
            instance = new XiaomiSdkManager();
        }
        return instance;
    }

    /**
     * getResId and every SPUtil call need appContext, so this must run before them.
     */
    @Override
    public void appInit(Application context) {
        appContext = context;
        // Resource names are looked up at run time; if one is absent, getIdentifier returns 0 and
        // getString throws Resources.NotFoundException.
        AppID = context.getResources().getString(getResId("XM_APPID", "string"));
        AppKey = context.getResources().getString(getResId("XM_APPKEY", "string"));
        TID = context.getResources().getString(getResId("TID", "string"));
        System.out.println("AppID:"+AppID);
        System.out.println("TID:"+TID);
        // Both flags are reset to false on every start; xmqd becomes true only from one of the
        // init callbacks below.
        SPUtil.putValue(appContext,"xmqd",false);
        SPUtil.putValue(appContext,"rpac",false);
        System.out.println("===getRunningActivityName==="+getRunningActivityName());
        appInfo = new MiAppInfo();
        appInfo.setAppId(AppID);
        appInfo.setAppKey(AppKey);
        // Either callback sets xmqd and calls RequestPermActivity.nextgame. initOver is true after
        // finishInitProcess and false after onMiSplashEnd, so its final value follows whichever
        // ran last.
        MiCommplatform.Init(appContext, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> loginMethod, int gameConfig) {
                Log.i("Demo", "Init success");
                initOver = true;
                SPUtil.putValue(appContext,"xmqd",true);
                RequestPermActivity.nextgame();
            }

            @Override
            public void onMiSplashEnd() {
                initOver = false;
                SPUtil.putValue(appContext,"xmqd",true);
                RequestPermActivity.nextgame();
            }
        });
    }

    /**
     * Reads the class name of the top Activity of the most recent task; it is used only for the
     * start-up log line.
     */
    private String getRunningActivityName() {
        return ((ActivityManager) appContext
                .getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1)
                .get(0).topActivity.getClassName();
    }


    /**
     * Looks up a resource id by name and type in this app's package; returns 0 when no such
     * resource exists.
     */
    public int getResId(String name, String type) {
        return appContext.getResources().getIdentifier(name, type,
                appContext.getPackageName());
    }


    /**
     * Stores the Activity that mcpay, exit and the login runnable cast and use.
     */
    @Override
    public void activityInit(Activity context) {
        actContext = context;

        // The Activity is registered with the SDK before login is scheduled; the Handler runs
        // LoginRunnable on this thread's looper 2000 ms later.
        MiCommplatform.getInstance().onMainActivityCreate((Activity) actContext);
        // 延迟2秒后登录
        new Handler().postDelayed(new LoginRunnable(this),2000);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
        if(actContext != null){
            // If a payment is still marked as running when the Activity resumes, it is reported as
            // failed once; the SDK's own result clears the mark first.
            if(ispaying){
                ispaying = false;
                if(payListener!=null){
                    payListener.onFalse(payId);
                }
            }
        }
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

    /**
     * Pairs with onMainActivityCreate in activityInit.
     */
    @Override
    public void onDestroy() {
        MiCommplatform.getInstance().onMainActivityDestory();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * State for the one payment in progress: a new mcpay overwrites payId and payListener, so
     * onResume can only report the latest purchase.
     */
    int payId;
    boolean ispaying;
    PayListener payListener;
    /**
     * Fills a MiBuyInfo with a fresh random order id and a whole-number amount, then hands it to
     * miUniPay; the result arrives in finishPayProcess.
     */
    @Override
    public void mcpay(final int id, float price, String goodItem, final PayListener listener) {

        System.out.println("xm=========pay");
        payId = id;
        payListener = listener;
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(UUID.randomUUID().toString());
        miBuyInfo.setCpUserInfo("cpUserInfo");
        // The cast drops the fraction toward zero: a price of 6.9 becomes 6, and 0.5 becomes 0.
        miBuyInfo.setAmount((int) price);
        MiCommplatform.getInstance().miUniPay((Activity) actContext, miBuyInfo,
                new OnPayProcessListener() {
                    @Override
                    public void finishPayProcess(int code) {
                        // Every result code clears the in-progress mark, so onResume will not
                        // report this payment again.
                        ispaying = false;
                        // 0 is success, -18004 and -12 are cancels, and -18003, -102 and unknown
                        // codes are failures; -18006 only logs and calls no listener.
                        switch (code) {
                            case 0:
                                listener.onSuccess(id);
                                System.out.println("MI_XIAOMI_PAYMENT_SUCCESS");
                                break;
                            case -18004:
                            case -12:
                                listener.onCancel(id);
                                System.out.println("MI_XIAOMI_PAYMENT_ERROR_PAY_CANCEL");
                                break;
                            case -18003:
                                listener.onFalse(id);
                                System.out.println("MI_XIAOMI_PAYMENT_ERROR_PAY_FAILURE");
                                break;
                            case -18006:
                                System.out.println("MI_XIAOMI_PAYMENT_ERROR_ACTION_EXECUTED");
                                break;
                            case -102:
                                System.out.println("MI_XIAOMI_PAYMENT_ERROR_LOGIN_FAIL");
                                listener.onFalse(id);
                                break;
                            default:
                                listener.onFalse(id);
                                break;
                        }
                    }
                });
        // The mark is set after miUniPay returns; onResume reads it to detect a payment that never
        // reported back.
        ispaying = true;
    }

    @Override
    public void more() {

    }

    /**
     * Session id from a successful login; stays null until LoginListener receives code 0.
     */
    String session;

    /**
     * Runs on the UI thread because it may open the SDK exit dialog and it finishes the Activity.
     */
    @Override
    public void exit(final ExitListener listener) {

        ((Activity) actContext).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Without a session the SDK's exit flow is shown; with one, the game exits
                // straight away.
                if (session == null) {

                    MiCommplatform.getInstance().miAppExit((Activity) actContext,
                            new OnExitListner() {

                                @Override
                                public void onExit(int code) {
                                    Log.e("errorCode===",code+"");
                                    // Only code 10001 ends the game; any other code is logged and
                                    // the ExitListener receives no call.
                                    if (code == 10001) {
                                        listener.onExit();
                                        weidu.getInstance().exit();
                                        ((Activity) actContext).finish();
                                    }
                                }
                            });

                } else {
                    // Same exit steps as the 10001 branch: notify the listener, call weidu's exit,
                    // then finish the Activity.
                    listener.onExit();
                    weidu.getInstance().exit();
                    ((Activity) actContext).finish();
                }

            }

        });
    }

    @Override
    public void doQuery(PayListener listener) {

    }
}
