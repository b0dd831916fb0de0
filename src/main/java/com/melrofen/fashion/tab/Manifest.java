/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package com.melrofen.fashion.tab;

public final class Manifest {

    public static final class permission {
        public static final String TT_PANGOLIN = "com.melrofen.fashion.tab.openadsdk.permission.TT_PANGOLIN";
    }
}
