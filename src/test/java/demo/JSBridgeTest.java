/*
 * Calls JSBridge's entry points on a launched game and checks their effects: splash changes,
 * answers sent back to the scripts, ad and pay dialogs and toasts, exit, vibration and channel
 * calls. What reached the scripts is read from the LayaEngine log through GameLaunch.js, and
 * JSBridge's own log lines carry the reasons. The log is cleared after launch so only each test's
 * own calls count, and tests idle the main looper before asserting on posted work.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.os.Vibrator;
import android.view.View;

import com.caldaza.i.ChSdkManager;
import com.caldaza.util.SPUtil;
import com.dorvitia.mypay.dhm.SettingStore;
import com.velvatra.McUIManager;
import com.velvatra.VelvaTraManager;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest {
    private ActivityController<MainActivity> game;

    @Before
    public void startGame() {
        game = GameLaunch.start();
        // Clearing the launch-time logs leaves only this test's script calls to compare.
        ShadowLog.clear();
    }

    @After
    public void forgetManagers() {
        // Dropping the manager singleton lets the next test's launch make new managers.
        VelvaTraManager.instance = null;
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by the given time and runs the tasks due by then; 0
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // The click's callbacks, and anything they post right away, run before the caller asserts.
        idle(0);
    }

    @Test
    public void splashCallsChangeWhatTheSplashShows() throws Exception {
        SplashDialog splash = MainActivity.mSplashDialog;
        JSBridge.setTips(new JSONArray(Arrays.asList("tip one", "tip two")));
        JSBridge.setFontColor("#ff0000");
        JSBridge.bgColor("#00ff00");
        JSBridge.loading(99.9);
        JSBridge.showTextInfo(false);
        // Idle first so any posted splash changes are applied before the views are read.
        idle(0);
        assertEquals("tip one\ntip two", splash.tipsView.getText().toString());
        assertEquals(Color.RED, splash.percentView.getCurrentTextColor());
        assertEquals(Color.GREEN, ((ColorDrawable) splash.root.getBackground()).getColor());
        // A loading value of 99.9 shows as 99%, so the fraction is dropped rather than rounded up.
        assertEquals("99%", splash.percentView.getText().toString());
        assertEquals(View.GONE, splash.tipsView.getVisibility());

        JSBridge.hideSplash();
        idle(0);
        assertFalse(splash.isShowing());
    }

    @Test
    public void refusedGiftCodesAnswerZeroWithTheirReason() {
        Context context = game.get();
        String code = "abcdefghijkmnpqr";
        // A fresh 16-letter code is refused, and its logged reason is -2.
        JSBridge.AppointmentPackage(code);
        idle(1000);
        // The same code, stored in adcode after a comma, is refused with -4.
        SettingStore.setString(context, "adcode", "," + code);
        JSBridge.AppointmentPackage(code);
        idle(1000);
        // A different code is refused with -3 once adcodetime is 3.
        SettingStore.setInt(context, "adcodetime", 3);
        JSBridge.AppointmentPackage("a" + code);
        idle(1000);
        SettingStore.setInt(context, "adcodetime", 0);
        // With adcodetime back at 0 and no active network, the code is refused with -1.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        JSBridge.AppointmentPackage("a" + code);
        idle(1000);

        // All four refusals answer the scripts with 0, and the last toast is the failure message.
        assertEquals(Collections.nCopies(4, "CallBackToJS JSBridge.AppointmentPackage 0"), GameLaunch.js());
        String[] reasons = {"-2", "-4", "-3", "-1"};
        for (int i = 0; i < reasons.length; i++) {
            assertTrue(ShadowLog.getLogsForTag(JSBridge.TAG).get(i).msg.startsWith("onResultAppointmentPackage " + reasons[i]));
        }
        assertEquals("兑换失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void valuesFromResourcesReachJs() {
        // GTYPE and the language number come from resources and reach the scripts without any
        // idle; the language number 8 is also kept in languageIndex.
        JSBridge.GetGGValue();
        JSBridge.getLanguageNum();
        assertEquals(Arrays.asList("CallBackToJS JSBridge.GetGGValue 1", "CallBackToJS JSBridge.getLanguageNum 8"), GameLaunch.js());
        assertEquals(8, JSBridge.languageIndex);
    }

    @Test
    public void interstitialAdShowsTheAdDialog() {
        // The interstitial opens the ad dialog, and even a full watch sends nothing back to the
        // scripts.
        JSBridge.InsertingAdvertisement();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(GameLaunch.js().isEmpty());
    }

    @Test
    public void videoAdRewardsOnlyAWatchedVideoAfterOneSecond() {
        JSBridge.getLanguageNum();
        // The language call's script answer is cleared so only the ad's answers are compared.
        ShadowLog.clear();
        JSBridge.MotivationalVideoAdvertising("金币");
        click(AlertDialog.BUTTON_POSITIVE);
        // A full watch answers nothing at once; the reward toast and the answer 1 arrive one
        // second later.
        assertTrue(GameLaunch.js().isEmpty());
        idle(1000);
        assertEquals("恭喜你成功获得金币", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("CallBackToJS JSBridge.MotivationalVideoAdvertising 1"), GameLaunch.js());

        ShadowLog.clear();
        JSBridge.MotivationalVideoAdvertising("金币");
        // An early close answers 0 immediately and shows the no-reward toast.
        click(AlertDialog.BUTTON_NEUTRAL);
        assertEquals("未完整观看广告无法领取奖励", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("CallBackToJS JSBridge.MotivationalVideoAdvertising 0"), GameLaunch.js());

        ShadowLog.clear();
        JSBridge.MotivationalVideoAdvertising("金币");
        // A failed ad shows a still-loading toast and sends nothing to the scripts.
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("广告正在加载中", ShadowToast.getTextOfLatestToast());
        assertTrue(GameLaunch.js().isEmpty());
    }

    @Test
    public void payAnswersUnpaidUnlessPaidAndAResumeAddsNothing() {
        JSBridge.getLanguageNum();
        ShadowLog.clear();
        // With no pay answer primed, the purchase fails after one second.
        JSBridge.PayTo("3", "6", "钻石");
        idle(1000);
        assertEquals("购买失败", ShadowToast.getTextOfLatestToast());

        // Priming 0 makes the next purchase succeed.
        MiCommplatform.answerNextPay(0);
        JSBridge.PayTo("3", "6", "钻石");
        idle(1000);
        assertEquals("购买钻石成功", ShadowToast.getTextOfLatestToast());

        // A pause and resume after both purchases adds no PayTo answer, so the scripts have heard
        // exactly 0 and then 1.
        game.pause().resume();
        assertEquals(Arrays.asList("CallBackToJS JSBridge.PayTo 0", "CallBackToJS JSBridge.PayTo 1"), GameLaunch.js());
    }

    @Test
    public void gameExitFinishesTheActivitiesAndEndsTheProcess() {
        // Within one second, exit finishes the game activity and kills this process.
        JSBridge.GameExit();
        idle(1000);
        assertTrue(game.get().isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void playShockVibratesOnceForTwoCallsWithin100ms() throws Exception {
        ShadowVibrator vibrator = shadowOf((Vibrator) game.get().getSystemService(Context.VIBRATOR_SERVICE));
        // The first call's vibration is polled in 10 ms steps for at most 100 steps, which is
        // about one second.
        JSBridge.PlayShock();
        for (int i = 0; i < 100 && !vibrator.isVibrating(); i++) {
            Thread.sleep(10);
        }
        assertTrue(vibrator.isVibrating());
        // After a 5 ms wait, the vibration is cancelled so that any new vibration would show.
        Thread.sleep(5);
        ((Vibrator) game.get().getSystemService(Context.VIBRATOR_SERVICE)).cancel();
        // A second call soon after the first, followed by 50 ms of waiting, leaves the vibrator
        // off.
        JSBridge.PlayShock();
        Thread.sleep(50);
        assertFalse(vibrator.isVibrating());
    }

    @Test
    public void moreGameAndOrderQueryReachTheChannel() {
        ChSdkManager channel = ChSdkManager.getInstance();
        channel.activityInit(game.get());
        // ChSdkManager, with the game as its activity, is put in as the pay channel so the bridge
        // calls below reach it.
        VelvaTraManager.getInstance().paysdk = channel;
        JSBridge.MoreGame();
        // MoreGame reaches the channel, which starts an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(game.get()).getNextStartedActivity().getAction());

        SPUtil.putValue(game.get(), "LDID", 5);
        SPUtil.putValue(game.get(), "LDIDB", true);
        // With pending order 5 stored as LDID and LDIDB true, the query tells the scripts to run
        // OrderQuery with 5.
        JSBridge.OrderQuery();
        idle(0);
        assertEquals(Collections.singletonList("RunJS SDKManager.OrderQuery(5)"), GameLaunch.js());
    }

    @Test
    public void runUiThreadRunsTheCallbackOnTheGame() {
        boolean[] ran = {false};
        McUIManager.getInstance().runUiThread(() -> ran[0] = true);
        // No idle is needed, because the callback has already run when runUiThread returns on the
        // test's main thread.
        assertTrue(ran[0]);
    }
}
