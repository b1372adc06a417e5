// Stand-in for the Google Mobile Ads SDK (no network, nothing fetched; see README): the rewarded ad's listener.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {

    /** Loaded. */
    void t_();

    /** Opened. */
    void u_();

    /** Started. */
    void v_();

    /** Closed. */
    void w_();

    /** Left the application. */
    void x_();

    void onRewarded(RewardItem rewardItem);

    void onRewardedVideoAdFailedToLoad(int errorCode);

    /** Completed. */
    void e();
}
