/*
 * Loads and shows one shared full-screen interstitial ad and reports its end back to the game
 * script through JSBridge.onInterClosed. A show request either plays a ready ad at once or sets
 * the showInter flag and loads; the load callback then plays it one second after loading. Failed
 * loads retry at once, and each close starts the next load.
 */
package demo;

import android.os.Handler;
import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

public class InterstitialAd {

    private static InterstitialAd _instance;
    private static String adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private GMInterstitialAd mInterstitialAd = null;
    private GMInterstitialAdListener interstitialListener = null;
    /**
     * True while a show request waits for a load; cleared when that request plays, so one request
     * plays one ad.
     */
    private boolean showInter = false;
    private boolean isLoading = false;

    public static InterstitialAd instance() {
        if (_instance == null) {
            _instance = new InterstitialAd();
        }
        return _instance;
    }

    /**
     * Must run before the first show, since this field is attached to the ad object right before
     * each showAd call.
     */
    public void addAdListener() {
        interstitialListener = new GMInterstitialAdListener() {
            @Override
            public void onInterstitialShow() {
                Log.d("melrofen : inter","onInterstitialShow");
            }

            @Override
            public void onInterstitialShowFail(AdError adError) {
                Log.d("melrofen : inter","onInterstitialShowFail");
            }

            @Override
            public void onInterstitialAdClick() {
                // A click reports 100 to the script and a close reports 1, through the same
                // callback name.
                JSBridge.onInterClosed(100);
                Log.d("melrofen : inter","onInterstitialAdClick");
            }

            @Override
            public void onInterstitialClosed() {
                JSBridge.onInterClosed(1);
                Log.d("melrofen : inter","onInterstitialClosed");
                // Preloads the next ad once this one is closed.
                loadAd();
            }

            @Override
            public void onAdOpened() {
                Log.d("melrofen : inter","onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d("melrofen : inter","onAdLeftApplication");
            }
        };
    }

    public void loadAd() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Each load puts a new ad object in the field, so isReady and showAd refer to the most
        // recent load.
        mInterstitialAd = new GMInterstitialAd(JSBridge.mMainActivity, adUnitId);
        GMAdSlotInterstitial adSlot = new GMAdSlotInterstitial.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .build();
        mInterstitialAd.loadAd(adSlot, new GMInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoadFail(AdError adError) {
                Log.d("melrofen : inter","onInterstitialLoadFail");
                isLoading = false;
                // The flag is cleared first so the retry is not blocked by the guard; loading
                // repeats in this way until a load succeeds.
                loadAd();
            }

            @Override
            public void onInterstitialLoad() {
                isLoading = false;
                Log.d("melrofen : inter","onInterstitialLoad");
                if (showInter) {
                    if (mInterstitialAd.isReady()){
                        // Cleared before posting so a later load doesn't show a second ad for the
                        // same request.
                        showInter = false;
                        // A Handler built with no argument binds to the looper of the thread
                        // running this callback, and the ad plays 1000 ms later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mInterstitialAd.setAdInterstitialListener(interstitialListener);
                                mInterstitialAd.showAd(JSBridge.mMainActivity);
                            }
                        }, 1000);
                    }
                }
            }
        });
    }

    public void showAd() {
        showInter = true;
        if (mInterstitialAd != null && mInterstitialAd.isReady()) {
            showInter = false;
            mInterstitialAd.setAdInterstitialListener(interstitialListener);
            mInterstitialAd.showAd(JSBridge.mMainActivity);
        } else {
            // Not ready: onInterstitialLoad plays the ad once loading ends, because showInter is
            // now set.
            loadAd();
        }
    }
}
