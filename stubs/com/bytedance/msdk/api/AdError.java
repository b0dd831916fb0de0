package com.bytedance.msdk.api;

/** Stand-in for the ad SDK (not served): why a load failed. */
public class AdError {
    public int code;
    public String message;
}
