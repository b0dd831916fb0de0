package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

/** Stand-in for the ad SDK (not served): a banner, a solid block with the word Ad; a tap is a click. */
public class GMBannerAd extends GMBaseAd {
    private final TextView view;
    private GMBannerAdListener listener;

    public GMBannerAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
        view = placeholder(activity, "Ad", 0xFFE65100);
        view.setOnClickListener(v -> listener.onAdClicked());
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotBanner adSlot, GMBannerAdLoadCallback callback) {
        load(callback::onAdLoaded);
    }

    /** Releases the banner: its view no longer answers taps. */
    public void destroy() {
        view.setOnClickListener(null);
    }

    public View getBannerView() {
        return isReady() ? view : null;
    }
}
