package layaair.game.browser;

import android.util.Log;

/**
 * Stand-in for the LayaAir engine's native bridge: the engine itself is not part of this project.
 * It only logs each script that would be run in the game's JS context.
 */
public class ConchJNI {
    public static final String TAG = "LayaEngine";

    public static void RunJS(String script) {
        Log.i(TAG, "RunJS " + script);
    }
}
