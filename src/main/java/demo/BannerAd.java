/*
 * Shows one shared banner ad in the main activity's banner container. showBanner and hideBanner
 * set the showAd flag that the load callback reads, so an ad that finishes loading after a hide is
 * kept but not attached. The isloading flag blocks a second load while one is pending. The
 * listener from addAdListener is attached to each new ad object, so it must be built before the
 * first load for open and close events to arrive.
 */
package demo;

import android.util.Log;
import android.view.View;

import com.bytedance.msdk.adapter.util.ThreadHelper;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class BannerAd {
    private static BannerAd _instance;
    private static String adUnitId = "YOUR_BANNER_AD_UNIT_ID";
    private GMBannerAd mTTBannerViewAd;
    private GMBannerAdListener ttAdBannerListener;
    private boolean showAd = false;
    private boolean isloading = false;

    public static BannerAd instance() {
        if (_instance == null) {
            _instance = new BannerAd();
        }
        return _instance;
    }

    public void addAdListener() {
        ttAdBannerListener = new GMBannerAdListener() {
            @Override
            public void onAdOpened() {
                Log.d("melrofen : banner", "onAdOpened");
                // Opening the ad calls showBanner, which sets showAd and re-attaches the current
                // ad's view if it is ready.
                BannerAd.instance().showBanner();
            }

            @Override
            public void onAdLeftApplication() {
                Log.d("melrofen : banner", "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.d("melrofen : banner", "onAdClosed");
                // Closing starts a fresh load, which destroys this ad first; the new one is shown
                // only if showAd is still true when it loads.
                loadAd();
            }

            @Override
            public void onAdClicked() {
                Log.d("melrofen : banner", "onAdClicked");
            }

            @Override
            public void onAdShow() {
                Log.d("melrofen : banner", "onAdShow");
            }

            @Override
            public void onAdShowFail(AdError adError) {
                Log.d("melrofen : banner", "onAdShowFail");
            }
        };
    }

    public void loadAd() {
        // Returns at once while a load is pending, so repeated show or hide calls don't stack
        // loads; both load callbacks clear the flag.
        if (isloading){
            return;
        }
        isloading = true;
        // Each load replaces the previous ad object, which is destroyed first.
        if (mTTBannerViewAd != null) {
            mTTBannerViewAd.destroy();
        }
        mTTBannerViewAd = new GMBannerAd(JSBridge.mMainActivity, adUnitId);
        mTTBannerViewAd.setAdBannerListener(ttAdBannerListener);
        GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
                .setBannerSize(4)
                .setAllowShowCloseBtn(true)
                .build();
        mTTBannerViewAd.loadAd(adSlot, new GMBannerAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                isloading = false;
                Log.d("melrofen : banner", "onAdFailedToLoad:" + adError.code + " |msg:" + adError.message);
            }

            @Override
            public void onAdLoaded() {
                isloading = false;
                Log.d("melrofen : banner", "onAdLoaded:" + mTTBannerViewAd.isReady());
                // Attaches only if showBanner came after the last hideBanner; the view swap is
                // posted to the UI thread since it changes the view tree.
                if (showAd) {
                    ThreadHelper.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MainActivity.mExpressContainer.removeAllViews();
                            banner = mTTBannerViewAd.getBannerView();
                            if (banner != null) {
                                MainActivity.mExpressContainer.addView(banner);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Last view taken from the ad; written only inside the UI-thread runnables.
     */
    private View banner = null;

    public void showBanner() {
        showAd = true;
        if (mTTBannerViewAd != null && mTTBannerViewAd.isReady()) {
            ThreadHelper.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MainActivity.mExpressContainer.removeAllViews();
                    banner = mTTBannerViewAd.getBannerView();
                    if (banner != null) {
                        MainActivity.mExpressContainer.addView(banner);
                    }
                }
            });
        } else {
            // No ready ad: the load callback attaches the view once loading ends, since showAd is
            // now true.
            loadAd();
        }
    }

    public void hideBanner() {
        showAd = false;
        if (mTTBannerViewAd != null) {
            ThreadHelper.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MainActivity.mExpressContainer.removeAllViews();
                }
            });
            // Hiding also preloads a replacement ad, unless a load is already pending.
            loadAd();
        }
    }
}
