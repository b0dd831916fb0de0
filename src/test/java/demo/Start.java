/*
 * Runs as a console program: main runs the single test run through JUnit, because Robolectric's
 * Android environment exists only inside its runner. Each input line is split into a name and an
 * optional argument. call finds a public static JSBridge method by that name through reflection
 * and converts the argument to the method's one parameter type. back sends Back to the topmost
 * showing dialog, or otherwise to the activity. After every line the main looper idles two
 * seconds, and any started activities are printed.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, not a test: Android (here Robolectric) launches MainActivity, then each line of
 * standard input, "Method [argument]", is the game script's call of that JSBridge method, as the
 * engine makes it. "back" presses Back on what is on top. Answers and the app's log are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // Exit code 0 only when run finished without a failure.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // Sends every Log call, including the answers under CallBackToJS, to standard output.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // Splits at the first space only, so "setTips [\"a\", \"b\"]" gives "setTips" and the
            // whole array text, spaces included.
            String[] words = line.trim().split(" ", 2);
            try {
                if (words[0].equals("back")) {
                    back(activity);
                } else if (!words[0].isEmpty()) {
                    call(words[0], words.length > 1 ? words[1] : null);
                }
                // Idles even after a failure or blank line. Two seconds covers an interstitial's
                // one-second delay but not a reward video's 3000 ms play, which needs a further
                // line.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            } catch (Exception e) {
                // A bad line is reported and reading goes on.
                System.out.println(line + " failed: " + e);
            }
            // Drains every intent started during the line, such as openMarket's.
            for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println("started " + i.getData());
            }
        }
    }

    private static void call(String name, String arg) throws Exception {
        for (Method method : JSBridge.class.getMethods()) {
            // With overloads, the first static match that getMethods lists is called, and that
            // order is unspecified.
            if (method.getName().equals(name) && Modifier.isStatic(method.getModifiers())) {
                Object[] values = new Object[method.getParameterCount()];
                // Methods without parameters get an empty array; those with two or more get null
                // for each.
                if (values.length == 1) {
                    Class<?> type = method.getParameterTypes()[0];
                    // A missing argument arrives as null, so number and JSONArray parameters throw
                    // while a boolean becomes false. Example: "loading 42.9" passes 42.9 as a
                    // double.
                    values[0] = type == double.class ? Double.valueOf(arg)
                            : type == boolean.class ? Boolean.valueOf(arg)
                            : type == Integer.class ? Integer.valueOf(arg)
                            : type == JSONArray.class ? new JSONArray(arg) : arg;
                }
                Object value = method.invoke(null, values);
                if (method.getReturnType() != void.class) {
                    System.out.println(name + " returned " + value);
                }
                return;
            }
        }
        System.out.println("JSBridge has no method " + name);
    }

    private static void back(Activity activity) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the last shown dialog backwards, so an ad over the splash gets Back first;
        // the splash ignores Back because it is not cancelable.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                shown.get(i).onBackPressed();
                return;
            }
        }
        // Reached only when no dialog is showing.
        activity.onBackPressed();
    }
}
