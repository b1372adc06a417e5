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

    /** Loads the ad. */
    public void i() {
        listener.a(this);
    }

    /** Unregisters the views of an earlier binding. */
    public void v() {
    }

    /** Call to action. */
    public String o() {
        return null;
    }

    /** Tells whether there is a call to action. */
    public boolean k() {
        return false;
    }

    /** Advertiser name. */
    public String m() {
        return null;
    }

    /** Social context. */
    public String p() {
        return null;
    }

    /** Sponsored label. */
    public String q() {
        return null;
    }

    public void registerViewForInteraction(View view, AdIconView iconView, List<View> clickableViews) {
    }
}
