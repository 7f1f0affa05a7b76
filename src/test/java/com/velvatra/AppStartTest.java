/*
 * Checks the start order from the manifest's application onwards. The launcher sets rpac during
 * its own setup but starts MainActivity only after the SDK init has set xmqd, one second later.
 * When xmqd is set first, the launcher starts the game at once and only once.
 */
package com.velvatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.caldaza.i.XiaomiSdkManager;
import com.caldaza.util.SPUtil;

import demo.JSBridge;
import demo.MainActivity;
import demo.MyApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void forgetManagers() {
        // Dropping the manager singleton lets the next test's application start make new managers.
        VelvaTraManager.instance = null;
    }

    @Test
    public void appStartsFromManifestAndWaitsForTheSdkBeforeTheGame() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertEquals(app.getString(R.string.XM_APPID), ((XiaomiSdkManager) VelvaTraManager.getInstance().paysdk).AppID);
        // Reading xmqd with a default of true returns false, so the key is already stored as
        // false, not merely absent.
        assertFalse(SPUtil.getValue(app, "xmqd", true));

        RequestPermActivity launcher = Robolectric.buildActivity(RequestPermActivity.class).setup().get();
        assertTrue(SPUtil.getValue(app, "rpac", false));
        // rpac is already true after setup, yet no game starts while xmqd is still false.
        assertNull("no game before the SDK init answers", shadowOf(launcher).getNextStartedActivity());

        // After one second of main-looper time, the game intent has been sent and the launcher is
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent game = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), game.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // The game is built from the launcher's own intent, as the system would start it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, game).setup().get();
        assertSame(activity, JSBridge.mMainActivity);
        assertTrue(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void gameStartsOnceWhenTheSdkAnswersBeforeThePermissionStep() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(SPUtil.getValue(RuntimeEnvironment.getApplication(), "xmqd", false));

        // Here xmqd is set before the launcher exists, so the launcher's permission step is the
        // last flag and starts the game during setup.
        RequestPermActivity launcher = Robolectric.buildActivity(RequestPermActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        // Calling nextgame again starts nothing, because the first start cleared waiting.
        RequestPermActivity.nextgame();
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
