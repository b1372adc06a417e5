// Stand-in for the page transforms library (not served by any registry here): the page that
// comes in from the right waits behind the current one, growing and fading in as it slides away.
package com.pager.transforms;

import android.support.v4.view.ViewPager;
import android.view.View;

public class PageTransition implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        boolean behind = position > 0 && position < 1;
        float scale = behind ? 1 - position / 4 : 1;
        page.setTranslationX(behind ? -page.getWidth() * position : 0);
        page.setAlpha(behind ? 1 - position : 1);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
