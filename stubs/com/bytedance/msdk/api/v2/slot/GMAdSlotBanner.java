package com.bytedance.msdk.api.v2.slot;

/** Stand-in for the ad SDK (not served): a banner request; the stand-in's banner has one size. */
public class GMAdSlotBanner {
    public static class Builder {
        public Builder setBannerSize(int bannerSize) {
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean allow) {
            return this;
        }

        public GMAdSlotBanner build() {
            return new GMAdSlotBanner();
        }
    }
}
