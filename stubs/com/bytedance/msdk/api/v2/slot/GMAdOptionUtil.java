package com.bytedance.msdk.api.v2.slot;

/** Stand-in for the ad SDK (not served): the options of each ad network, of which the stand-in
 * has none.
 */
public class GMAdOptionUtil {
    public static Option getGMAdSlotBaiduOption() {
        return new Option();
    }

    public static Option getGMAdSlotGDTOption() {
        return new Option();
    }

    public static class Option {
        public Option build() {
            return this;
        }
    }
}
