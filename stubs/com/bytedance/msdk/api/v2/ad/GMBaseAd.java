package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in for the ad SDK (not served): what its ads share. A load answers later on the main
 * looper and leaves the ad ready; a full-screen ad shows as a plain dialog.
 */
public abstract class GMBaseAd {
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());
    private boolean ready;

    protected GMBaseAd(Activity activity, String adUnitId) {
    }

    public boolean isReady() {
        return ready;
    }

    protected void load(Runnable onLoad) {
        MAIN.post(() -> {
            ready = true;
            onLoad.run();
        });
    }

    /** A tap on the dialog is a click, closing it (Back) the close. */
    protected Dialog showDialog(Activity activity, String word, Runnable onClick, Runnable onClose) {
        ready = false;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = placeholder(activity, word, 0xFF00695C);
        view.setOnClickListener(v -> onClick.run());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return dialog;
    }

    protected static TextView placeholder(Context context, String word, int color) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setMinHeight(150);
        return view;
    }
}
