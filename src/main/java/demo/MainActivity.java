/*
 * Builds the screen and keeps the static handles other classes reach through MainActivity.
 * onCreate must run before initTab and initUmeng, because it sets JSBridge.mMainActivity and both
 * read the activity from there. initTab registers the anti-addiction callback, then tells the
 * script the init succeeded. initUmeng pre-initializes analytics, then initializes it, with the
 * app key and channel from string resources.
 */
package demo;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melrofen.fashion.tab.R;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.umeng.commonsdk.UMConfigure;

import layaair.game.browser.GameView;

/**
 * The activity Android starts. It shows the game's view with the banner container at the bottom,
 * puts the splash over them and attaches the ad listeners before any load.
 */
public class MainActivity extends Activity {
    /**
     * Static, so it always points at the container of the most recently created activity; banner
     * views are added to it as children.
     */
    public static ViewGroup mExpressContainer;
    public static SplashDialog mSplashDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, because the ad loads, initTab and initUmeng all take the activity from this
        // field.
        JSBridge.mMainActivity = this;
        FrameLayout root = new FrameLayout(this);
        // Added before the container, so the game view sits below it: a FrameLayout draws later
        // children on top.
        root.addView(new GameView(this));
        mExpressContainer = new FrameLayout(this);
        // WRAP_CONTENT height with BOTTOM gravity pins the banner to the lower edge and leaves the
        // rest of the game uncovered.
        root.addView(mExpressContainer, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.show();
        // Listeners must exist before any load or show; RewardVideoAd.show, for example, hands
        // rewardListener to the ad and would pass null without this call.
        BannerAd.instance().addAdListener();
        InterstitialAd.instance().addAdListener();
        RewardVideoAd.instance().addAdListener();
    }

    /**
     * Each result code of the anti-addiction kit goes to the script under the AntiAddiction name.
     */
    public static void initTab() {
        Activity activity = JSBridge.mMainActivity;
        AntiAddictionUIKit.init(activity, activity.getString(R.string.tap_client_id),
                new AntiAddictionUIKit.AntiAddictionUICallback() {
                    @Override
                    public void onCallback(int code) {
                        Log.d("melrofen : tab:", "AntiAddiction: " + code);
                        JSBridge.AntiAddictionCallBack(String.valueOf(code));
                    }
                });
        // Reported right after init returns; the kit's own result codes reach the script later,
        // through the callback above.
        JSBridge.InitTabCallBack("success");
    }

    public static void initUmeng() {
        Activity activity = JSBridge.mMainActivity;
        String appKey = activity.getString(R.string.umeng_app_key);
        String channel = activity.getString(R.string.umeng_channel);
        UMConfigure.preInit(activity, appKey, channel);
        UMConfigure.init(activity, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
