/*
 * Checks when the channel's login stores a session after a full game launch. With a login answer
 * of 0 primed, the session appears only about two seconds after the game starts; with no answer
 * primed, it never appears. Each test clears the VelvaTraManager singleton afterwards so the next
 * launch builds new managers.
 */
package com.caldaza.i;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velvatra.VelvaTraManager;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import demo.GameLaunch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @After
    public void forgetManagers() {
        VelvaTraManager.instance = null;
    }

    private XiaomiSdkManager channelAfter(Duration wait) {
        GameLaunch.start();
        shadowOf(Looper.getMainLooper()).idleFor(wait);
        return (XiaomiSdkManager) VelvaTraManager.getInstance().paysdk;
    }

    @Test
    public void loginTwoSecondsAfterStartStoresTheSession() {
        // The answer is primed before the launch because the login is triggered during the launch.
        MiCommplatform.answerNextLogin(0);
        // 1.9 s after the game activity is set up, the session is still null; by 2.9 s it is set.
        assertNull(channelAfter(Duration.ofMillis(1900)).session);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(((XiaomiSdkManager) VelvaTraManager.getInstance().paysdk).session);
    }

    @Test
    public void failedLoginStoresNoSession() {
        // With no login answer primed, the session is still null 3 s after the game starts.
        assertNull(channelAfter(Duration.ofSeconds(3)).session);
    }
}
