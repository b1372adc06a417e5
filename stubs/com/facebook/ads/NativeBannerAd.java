// Stand-in for the Facebook Audience Network SDK (no network, nothing fetched; see README): a native banner,
// loaded at once with no content: its texts are empty and it has no call to action.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd implements Ad {
    private NativeAdListener listener;

    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Calls onAdLoaded at once, on the calling thread, unlike the SDK, which fetches the ad
        // and calls back later.
        listener.onAdLoaded(this);
    }

    /** Unregisters the views of an earlier binding. */
    public void unregisterView() {
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public void registerViewForInteraction(View view, AdIconView iconView, List<View> clickableViews) {
    }
}
