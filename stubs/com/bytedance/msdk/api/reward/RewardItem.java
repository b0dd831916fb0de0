package com.bytedance.msdk.api.reward;

/** Stand-in for the ad SDK (not served): the reward that a video earned. */
public interface RewardItem {
    boolean rewardVerify();
}
