// Stand-in for the Google Mobile Ads SDK (no network, nothing fetched; see README): the interstitial's listener.
package com.google.android.gms.ads;

/**
 * Has only these two callbacks here; the SDK's AdListener also has onAdLoaded and onAdOpened.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
