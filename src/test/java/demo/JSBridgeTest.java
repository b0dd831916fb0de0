/*
 * Each test builds MainActivity with Robolectric, calls one static JSBridge method as the script
 * would and advances the paused main looper with run, so posted work and the ad stubs' delays
 * happen. It then checks the splash views, the banner container, ShadowMobclickAgent's recorded
 * event or the last CallBackToJS log entry. The shadow replaces MobclickAgent's two event methods
 * so nothing is sent and the last name and map can be compared.
 */
package demo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrofen.fashion.tab.R;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Each job of the script's calls, through MainActivity as Android starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JSBridgeTest.ShadowMobclickAgent.class)
public class JSBridgeTest {
    /**
     * A new activity per test, so MainActivity's static splash and container are rebuilt before
     * each one.
     */
    private MainActivity activity;

    /** Sees what the app hands to Umeng's analytics. */
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        /**
         * Static and overwritten by each call, so they hold only the most recent event.
         */
        static String event;
        static Map<String, Object> params;

        @Implementation
        protected static void onEvent(Context context, String name) {
            event = name;
        }

        @Implementation
        protected static void onEventObject(Context context, String name, Map<String, Object> map) {
            event = name;
            params = map;
        }
    }

    @Before
    public void setUp() {
        // setup() drives the activity through creation to resumed, so the splash is already
        // showing and the ad listeners are attached.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void run(int seconds) {
        // Advances the main looper's clock and runs every task due within that time; run(0) runs
        // only what is due now.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The last answer that reached the script, as "name value". */
    private static String answer() {
        List<ShadowLog.LogItem> answers = ShadowLog.getLogsForTag("CallBackToJS");
        // Throws IndexOutOfBoundsException if nothing has been answered yet.
        return answers.get(answers.size() - 1).msg;
    }

    private static TextView splashText(int id) {
        return MainActivity.mSplashDialog.findViewById(id);
    }

    @Test
    public void startShowsSplashOverGameWithBannerContainer() {
        assertSame(activity, JSBridge.mMainActivity);
        assertTrue(MainActivity.mSplashDialog.isShowing());
        // The container's root is the activity's decor view, not the splash dialog's, so it was
        // placed in the activity's own layout.
        assertSame(activity.getWindow().getDecorView(), MainActivity.mExpressContainer.getRootView());
    }

    @Test
    public void hideSplash() {
        JSBridge.hideSplash();
        run(0);
        assertFalse(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void setFontColor() {
        JSBridge.setFontColor("#FF0000");
        run(0);
        // The six-digit string is expected back as opaque red, with alpha FF.
        assertEquals(0xFFFF0000, splashText(R.id.splash_tips).getCurrentTextColor());
        assertEquals(0xFFFF0000, splashText(R.id.splash_percent).getCurrentTextColor());
    }

    @Test
    public void bgColor() {
        JSBridge.bgColor("#00FF00");
        run(0);
        View root = MainActivity.mSplashDialog.findViewById(R.id.splash_root);
        assertEquals(0xFF00FF00, ((ColorDrawable) root.getBackground()).getColor());
    }

    @Test
    public void setTipsShowsEachInTurnThenStartsAgain() throws Exception {
        JSBridge.setTips(new JSONArray("[\"a\",\"b\"]"));
        run(0);
        assertEquals("a", splashText(R.id.splash_tips).getText().toString());
        // Three seconds matches SplashDialog.TIP_MILLIS, so each step shows the next tip and the
        // third wraps back to "a".
        run(3);
        assertEquals("b", splashText(R.id.splash_tips).getText().toString());
        run(3);
        assertEquals("a", splashText(R.id.splash_tips).getText().toString());
    }

    @Test
    public void loading() {
        JSBridge.loading(42.9);
        run(0);
        // 42.9 is expected to show as 42; the fraction is dropped, not rounded.
        assertEquals("42%", splashText(R.id.splash_percent).getText().toString());
    }

    @Test
    public void showTextInfo() {
        JSBridge.showTextInfo(false);
        run(0);
        assertEquals(View.INVISIBLE, splashText(R.id.splash_tips).getVisibility());
        assertEquals(View.INVISIBLE, splashText(R.id.splash_percent).getVisibility());
        JSBridge.showTextInfo(true);
        run(0);
        assertEquals(View.VISIBLE, splashText(R.id.splash_percent).getVisibility());
    }

    @Test
    public void getDeviceID() {
        Settings.System.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        assertEquals("a1b2", JSBridge.GetDeviceID());
    }

    @Test
    public void bannerShowsInContainerAndHides() {
        JSBridge.LoadBannerAd("");
        run(1);
        TextView shown = (TextView) MainActivity.mExpressContainer.getChildAt(0);
        assertEquals("Ad", shown.getText().toString());
        JSBridge.HideBannerAd("");
        run(1);
        assertEquals(0, MainActivity.mExpressContainer.getChildCount());
        // The banner stub's destroy clears its click listener, so a view without one shows destroy
        // was called on hide.
        assertFalse("the replaced banner is destroyed", shown.hasOnClickListeners());
    }

    @Test
    public void interstitialShowsAfterASecondAndAnswersClickThenClose() {
        JSBridge.showInterstitialAd(new JSONArray());
        run(0);
        // Right after the call the newest dialog is still the splash; the one that appears a
        // second later is the ad.
        Dialog splash = ShadowDialog.getLatestDialog();
        run(1);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad != splash && ad.isShowing());
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        run(0);
        assertEquals("showInterstitialAd 100", answer());
        // Back dismisses the dialog, which the stub reports as the close.
        ad.onBackPressed();
        run(0);
        assertEquals("showInterstitialAd 1", answer());
    }

    @Test
    public void rewardVideoWatchedToTheEndAnswers1() {
        JSBridge.LoadFbRewardVideo("");
        // Four seconds passes the stub's 3000 ms play time, so the reward is verified before Back
        // closes the video.
        run(4);
        ShadowDialog.getLatestDialog().onBackPressed();
        run(0);
        assertEquals("RewardVideoENDCallback 1", answer());
    }

    @Test
    public void rewardVideoClosedEarlyAnswers0() {
        JSBridge.LoadFbRewardVideo("");
        // Back after one second closes the video before the stub would verify the reward, so
        // rewarded stays false.
        run(1);
        ShadowDialog.getLatestDialog().onBackPressed();
        run(4);
        assertEquals("RewardVideoENDCallback 0", answer());
    }

    @Test
    public void umCustomEvent() {
        JSBridge.UmCustomEvent("level_start");
        assertEquals("level_start", ShadowMobclickAgent.event);
    }

    @Test
    public void umCustomEventWithParam() throws Exception {
        // The second element is a JSON object inside a string; its value is expected as the string
        // "3".
        JSBridge.UmCustomEventWithParam(new JSONArray("[\"level_end\",\"{\\\"stage\\\":\\\"3\\\"}\"]"));
        assertEquals("level_end", ShadowMobclickAgent.event);
        assertEquals(Map.of("stage", "3"), ShadowMobclickAgent.params);
    }

    @Test
    public void initUmeng() {
        JSBridge.initUmeng("");
        assertTrue(UMConfigure.getInitStatus());
        // Both values come from the string resources that MainActivity.initUmeng reads.
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.sAppkey);
        assertEquals("tabtab", UMConfigure.sChannel);
    }

    @Test
    public void initTab() {
        JSBridge.InitTab("");
        run(0);
        assertEquals("InitTab success", answer());
    }

    @Test
    public void antiAddictionAnswersTheKitsResult() {
        // InitTab comes first so the kit holds the callback that AntiAddiction's result is
        // answered through.
        JSBridge.InitTab("");
        JSBridge.AntiAddiction("player-7");
        run(0);
        assertEquals("AntiAddiction " + AntiAddictionUIKit.LOGIN_SUCCESS, answer());
    }

    @Test
    public void getTabToken() {
        JSBridge.InitTab("");
        JSBridge.AntiAddiction("player-7");
        JSBridge.GetTabToken("");
        run(0);
        // The kit stub creates a token only at startup, so AntiAddiction must run before
        // GetTabToken.
        assertNotNull(AntiAddictionUIKit.currentToken());
        assertEquals("GetTabToken " + AntiAddictionUIKit.currentToken(), answer());
    }

    @Test
    public void getSafeArea() {
        JSBridge.getSafeArea("");
        run(0);
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        // Expects four zero insets followed by the display's width and height.
        assertEquals("getSafeArea [0,0,0,0," + size.x + "," + size.y + "]", answer());
    }

    @Test
    public void getChanel() {
        JSBridge.getChanel();
        // Checked without running the looper, so this answer must be logged during the call
        // itself.
        assertEquals("getChanel tabtab", answer());
    }

    @Test
    public void openMarketOpensTapTap() {
        JSBridge.openMarket("123");
        assertEquals("taptap://taptap.com/app?app_id=123&source=outer|update",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void openMarketFallsBackToTheWebPage() {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.taptap.com/app/123"));
        // Only the web intent resolves, and checkActivities makes unresolvable intents fail, so
        // the app-scheme link cannot open and openMarket must fall back.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        shadowOf(activity.getApplication()).checkActivities(true);
        JSBridge.openMarket("123");
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }
}
