package com.bytedance.msdk.adapter.util;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the ad SDK (not served): runs the work on the main thread. */
public class ThreadHelper {
    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
