package demo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.velvatra.RequestPermActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The README's start command: does the host's part only. Robolectric creates the application that
 * the manifest names; this starts the launcher activity, lets time pass for the SDK's answers,
 * starts the game activity the launcher asks for and prints what was reached.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        System.out.println("[start] application: " + RuntimeEnvironment.getApplication().getClass().getName());
        // setup() takes the launcher through create, start and resume before any time is allowed
        // to pass.
        RequestPermActivity launcher = Robolectric.buildActivity(RequestPermActivity.class).setup().get();
        System.out.println("[start] launcher: " + launcher.getClass().getName());
        // The stub SDK posts its answers 300 ms ahead on the main looper, and they run only once
        // the clock is advanced at least that far.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // This is null if the launcher started nothing, and the next line then throws.
        Intent game = shadowOf(launcher).getNextStartedActivity();
        System.out.println("[start] launcher asks for: " + game.getComponent().getClassName()
                + ", launcher finishing: " + launcher.isFinishing());
        // The game activity is built from the launcher's own intent, so what the launcher put in
        // it arrives unchanged.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, game).setup().get();
        System.out.println("[start] game activity: " + activity.getClass().getName()
                + ", splash showing: " + MainActivity.mSplashDialog.isShowing());
        // 3 s covers a login requested during this time plus its 300 ms answer delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("[start] 3 s later the login has answered (登录 line above)");
    }
}
