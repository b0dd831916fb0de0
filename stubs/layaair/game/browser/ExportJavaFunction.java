package layaair.game.browser;

import android.util.Log;

/**
 * Stand-in for the LayaAir engine's bridge (not served). With no script engine here, each answer
 * to the script is logged under the tag CallBackToJS as its name and value.
 */
public class ExportJavaFunction {
    public static void CallBackToJS(Class<?> cls, String name, Object value) {
        Log.i("CallBackToJS", name + " " + value);
    }
}
