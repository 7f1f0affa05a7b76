/*
 * Runs ChSdkManager's dialog-driven channel against a built TestActivity and compares everything
 * its listeners hear, as text in arrival order, with an expected list. Separate tests cover the
 * pay outcomes, a timed-out order credited once, the crash path that stores a pending order, and
 * the exit and more-games actions.
 */
package com.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.caldaza.i.ChSdkManager;
import com.caldaza.util.SPUtil;
import com.velvatra.api.ExitListener;
import com.velvatra.api.PayListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class SimulatedChannelTest {
    /**
     * Entries read like "success 7", so a single list comparison checks both the outcome and the
     * order.
     */
    private final List<String> heard = new ArrayList<>();
    private final PayListener payListener = new PayListener() {
        @Override
        public void onSuccess(int id) {
            heard.add("success " + id);
        }

        @Override
        public void onFalse(int id) {
            heard.add("fail " + id);
        }

        @Override
        public void onCancel(int id) {
            heard.add("cancel " + id);
        }
    };
    private TestActivity activity;
    private ChSdkManager channel;

    @Before
    public void startHarness() {
        activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        channel = ChSdkManager.getInstance();
    }

    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling the main looper lets work posted by the click run before the next click or
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void payDialogsReportEachOutcomeWithTheItemId() {
        for (int outcome : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
            // Each pay shows two dialogs. Positive on the first goes on, and positive, neutral or
            // negative on the second gives success, cancel or fail for item 7.
            channel.mcpay(7, 6f, "gem", payListener);
            click(AlertDialog.BUTTON_POSITIVE);
            click(outcome);
        }
        assertEquals(Arrays.asList("success 7", "cancel 7", "fail 7"), heard);
    }

    @Test
    public void timedOutOrderIsCreditedOnce() {
        channel.doQuery(payListener);
        channel.mcpay(9, 6f, "gem", payListener);
        // With the query already made, two negative clicks for item 9 end in exactly one success
        // for it.
        click(AlertDialog.BUTTON_NEGATIVE);
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Collections.singletonList("success 9"), heard);

        // A second query hears nothing new, so the order is not credited twice.
        channel.doQuery(payListener);
        assertEquals(Collections.singletonList("success 9"), heard);
    }

    @Test
    public void crashStoresThePendingOrder() {
        channel.mcpay(4, 6f, "gem", payListener);
        // Negative then positive takes the crash path. Item 4 is stored under LDID with LDIDB true
        // and a crash toast shows, while the listener hears nothing.
        click(AlertDialog.BUTTON_NEGATIVE);
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(4, SPUtil.getValue(activity, "LDID", 0));
        assertTrue(SPUtil.getValue(activity, "LDIDB", false));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("3秒后游戏即将崩溃退出"));
        assertTrue(heard.isEmpty());
    }

    @Test
    public void exitButtonsAndMoreGames() {
        ExitListener exitListener = new ExitListener() {
            @Override
            public void onExit() {
                heard.add("exit");
            }

            @Override
            public void onCancel() {
                heard.add("cancel");
            }
        };
        channel.exit(exitListener);
        // Positive on the exit dialog reports onExit, and negative reports onCancel.
        click(AlertDialog.BUTTON_POSITIVE);
        channel.exit(exitListener);
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("exit", "cancel"), heard);

        channel.more();
        // more starts an ACTION_VIEW intent, which appears as the test activity's next started
        // activity.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
