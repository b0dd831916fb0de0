package demo;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

/**
 * Holds one reward video. showReward marks a pending show request that the next successful load
 * serves; rewarded tells whether the video on screen has earned its reward.
 */
public class RewardVideoAd {

    private static RewardVideoAd _instance;
    private static String adUnitId = "YOUR_REWARD_VIDEO_AD_UNIT_ID";
    private GMRewardAd mRewardAd = null;
    private GMRewardedAdListener rewardListener = null;
    private boolean showReward = false;
    private boolean isLoading = false;
    private boolean rewarded = false;

    public static RewardVideoAd instance() {
        if (_instance == null) {
            _instance = new RewardVideoAd();
        }
        return _instance;
    }

    public void addAdListener() {
        rewardListener = new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
                rewarded = false;
                Log.d("melrofen : reward","onRewardedAdShow");
            }

            @Override
            public void onRewardClick() {
                Log.d("melrofen : reward","onRewardClick");
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                rewarded = rewardItem.rewardVerify();
                Log.d("melrofen : reward","onRewardVerify:" + rewarded);
            }

            @Override
            public void onRewardedAdClosed() {
                // The script hears 1 when the reward was earned, 0 when the video was closed early.
                JSBridge.RewardVideoENDCallback(rewarded ? 1 : 0);
                Log.d("melrofen : reward","onRewardedAdClosed");
                // Closing preloads the next reward video.
                loadAd();
            }
        };
    }

    /**
     * Allows only one load at a time. isLoading is cleared by either load callback.
     */
    public void loadAd() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        mRewardAd = new GMRewardAd(JSBridge.mMainActivity, adUnitId);
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder().build();
        mRewardAd.loadAd(adSlot, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                isLoading = false;
                Log.d("melrofen : reward","onRewardVideoLoadFail:" + adError.code + " |msg:" + adError.message);
            }

            @Override
            public void onRewardVideoAdLoad() {
                isLoading = false;
                Log.d("melrofen : reward","onRewardVideoAdLoad");
                if (showReward && mRewardAd.isReady()) {
                    show();
                }
            }
        });
    }

    /**
     * Shows a ready video at once. Otherwise it loads, and onRewardVideoAdLoad shows the video
     * because showReward is set.
     */
    public void showAd() {
        showReward = true;
        if (mRewardAd != null && mRewardAd.isReady()) {
            show();
        } else {
            loadAd();
        }
    }

    private void show() {
        showReward = false;
        mRewardAd.setRewardAdListener(rewardListener);
        mRewardAd.showRewardAd(JSBridge.mMainActivity);
    }
}
