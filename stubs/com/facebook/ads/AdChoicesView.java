// Stand-in for the Facebook Audience Network SDK (no network, nothing fetched; see README): the AdChoices mark, empty.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdChoicesView extends FrameLayout {

    /**
     * Ignores the ad and the flag and stays empty, unlike the SDK, which shows that ad's AdChoices
     * icon.
     */
    public AdChoicesView(Context context, NativeBannerAd ad, boolean expandable) {
        super(context);
    }
}
