/*
 * Rotates tips through mNextTip, a Runnable that shows the current tip, advances the index and
 * reposts itself on JSBridge.m_Handler. setTips and dismissSplash remove any pending post first,
 * so only one rotation is ever queued. The other setters change colors, text and visibility
 * directly. Because they touch views, callers must be on the thread that owns the dialog.
 */
package demo;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.melrofen.fashion.tab.R;

/**
 * The loading splash over the game: a tip that changes every TIP_MILLIS and the loading percent.
 * The player can't close it; the script does, through JSBridge.hideSplash.
 */
public class SplashDialog extends Dialog {
    /**
     * Delay in milliseconds between one tip and the next.
     */
    private static final long TIP_MILLIS = 3000;
    private final View mRoot;
    private final TextView mTipsView;
    private final TextView mPercentView;
    private String[] mTips;
    private int mTipIndex;

    private final Runnable mNextTip = new Runnable() {
        @Override
        public void run() {
            mTipsView.setText(mTips[mTipIndex]);
            Log.d("melrofen : splash", "tip: " + mTips[mTipIndex]);
            // Wraps round; with ["a","b"] the index goes 0→1→0, so a, b, a is shown at 0 s, 3 s
            // and 6 s. setTips guarantees the length is not zero here.
            mTipIndex = (mTipIndex + 1) % mTips.length;
            JSBridge.m_Handler.postDelayed(this, TIP_MILLIS);
        }
    };

    public SplashDialog(Activity activity) {
        // Full-screen theme with no title bar, so the splash hides the whole game.
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Back does not close the splash.
        setCancelable(false);
        setContentView(R.layout.splash_dialog);
        mRoot = findViewById(R.id.splash_root);
        mTipsView = findViewById(R.id.splash_tips);
        mPercentView = findViewById(R.id.splash_percent);
    }

    public void dismissSplash() {
        // Removed before dismissing; otherwise the runnable would keep reposting itself every
        // three seconds after the dialog is gone.
        JSBridge.m_Handler.removeCallbacks(mNextTip);
        dismiss();
        Log.d("melrofen : splash", "dismissSplash");
    }

    public void setFontColor(int color) {
        mTipsView.setTextColor(color);
        mPercentView.setTextColor(color);
        Log.d("melrofen : splash", "setFontColor: " + Integer.toHexString(color));
    }

    public void setBackgroundColor(int color) {
        mRoot.setBackgroundColor(color);
        Log.d("melrofen : splash", "setBackgroundColor: " + Integer.toHexString(color));
    }

    /**
     * Shows the tips in turn from the first, starting again after the last.
     */
    public void setTips(String[] tips) {
        JSBridge.m_Handler.removeCallbacks(mNextTip);
        mTips = tips;
        mTipIndex = 0;
        // An empty array starts no rotation and leaves the last tip text on screen. It also avoids
        // a modulo by zero.
        if (tips.length > 0) {
            mNextTip.run();
        }
    }

    public void setPercent(int percent) {
        mPercentView.setText(percent + "%");
        Log.d("melrofen : splash", "setPercent: " + percent + "%");
    }

    public void showTextInfo(boolean show) {
        // INVISIBLE keeps the views' space in the layout, so hiding the text does not shift the
        // rest of the splash.
        int visibility = show ? View.VISIBLE : View.INVISIBLE;
        mTipsView.setVisibility(visibility);
        mPercentView.setVisibility(visibility);
        Log.d("melrofen : splash", "showTextInfo: " + show);
    }
}
