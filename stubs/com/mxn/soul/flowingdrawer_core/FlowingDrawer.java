// Stand-in for the FlowingDrawer library's drawer (not served by any registry here): a plain
// support DrawerLayout with the members the app calls.
package com.mxn.soul.flowingdrawer_core;

import android.content.Context;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;

public class FlowingDrawer extends DrawerLayout {

    public FlowingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** DrawerLayout's own edge swipe serves every touch mode. */
    public void setTouchMode(int mode) {
    }

    public void openMenu() {
        // Opens at once with no animation, unlike the library, whose openMenu animates.
        openDrawer(GravityCompat.START, false);
    }

    public void closeMenu() {
        closeDrawer(GravityCompat.START, false);
    }

    public boolean isMenuVisible() {
        return isDrawerOpen(GravityCompat.START);
    }
}
