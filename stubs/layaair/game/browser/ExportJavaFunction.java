package layaair.game.browser;

import android.util.Log;

/**
 * Stand-in for the LayaAir engine's Java-to-JS callback: the engine itself is not part of this
 * project. It only logs each value that would be handed back to the JS method of the same name.
 */
public class ExportJavaFunction {

    public static void CallBackToJS(Class<?> cls, String method, Object value) {
        Log.i(ConchJNI.TAG, "CallBackToJS " + cls.getSimpleName() + "." + method + " " + value);
    }
}
