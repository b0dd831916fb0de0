package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.app.Dialog;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

/** Stand-in for the ad SDK (not served): a reward video, shown as a plain dialog. It earns its
 * reward once it has played for PLAY_MILLIS; closed earlier, it earns nothing.
 */
public class GMRewardAd extends GMBaseAd {
    public static final long PLAY_MILLIS = 3000;
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        load(callback::onRewardVideoAdLoad);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        Dialog dialog = showDialog(activity, "Reward video", () -> listener.onRewardClick(),
                () -> listener.onRewardedAdClosed());
        listener.onRewardedAdShow();
        MAIN.postDelayed(() -> {
            if (dialog.isShowing()) {
                listener.onRewardVerify(() -> true);
            }
        }, PLAY_MILLIS);
    }
}
