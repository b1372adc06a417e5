// Stand-in for the Google Mobile Ads SDK (no network, nothing fetched; see README): a reward.
package com.google.android.gms.ads.reward;

/**
 * Lacks the SDK's getType and getAmount.
 */
public interface RewardItem {
}
