// Stand-in for the Facebook Audience Network SDK (no network, nothing fetched; see README): a native ad's listener.
package com.facebook.ads;

public interface NativeAdListener {

    /** Loaded. */
    void a(Ad ad);

    void onError(Ad ad, AdError adError);

    /** Clicked. */
    void b(Ad ad);

    /** Impression logged. */
    void c(Ad ad);

    /** Media downloaded. */
    void d(Ad ad);
}
