// Stand-in for the Google Mobile Ads SDK (no network, nothing fetched; see README): the SDK's entry point.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    /** Initialises the SDK: there is nothing to set up. */
    public static void initialize(Context context, String appId) {
    }

    /**
     * Returns a new object each call, unlike the SDK's shared instance.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
