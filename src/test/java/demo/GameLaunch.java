package demo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.velvatra.RequestPermActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The host's part of a start: the launcher activity, the SDK's answers, then the game it starts. */
public class GameLaunch {

    public static ActivityController<MainActivity> start() {
        // setup runs the launcher through resume, so its permission step is done.
        RequestPermActivity launcher = Robolectric.buildActivity(RequestPermActivity.class).setup().get();
        // One second lets the SDK init answer, so nextgame starts the game.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent game = shadowOf(launcher).getNextStartedActivity();
        // Building from the launcher's intent gives MainActivity the intent it would get on a
        // device.
        return Robolectric.buildActivity(MainActivity.class, game).setup();
    }

    /** What reached the game's scripts through the engine stand-in. */
    public static List<String> js() {
        List<String> calls = new ArrayList<>();
        // Each call reaching the scripts is logged under LayaEngine; messages come back in order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LayaEngine")) {
            calls.add(item.msg);
        }
        return calls;
    }
}
