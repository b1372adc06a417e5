// Stand-in for the Facebook Audience Network SDK (no network, nothing fetched; see README): the ad's icon, empty.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing, unlike the SDK's view, which shows the icon of the ad it is registered with.
 */
public class AdIconView extends View {

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
