/* Stand-in for youth Banner 1.4's Transformer (an outside library): the page animations the app picks. */
package com.youth.banner;

import android.support.v4.view.ViewPager;

public class Transformer {
    /** Plain sliding. */
    public static final ViewPager.PageTransformer Default = (page, position) -> { };

    /** The leaving page fades and shrinks behind the next one. */
    public static final ViewPager.PageTransformer DepthPage = (page, position) -> {
        if (position > 0 && position < 1) {
            page.setAlpha(1 - position);
            page.setTranslationX(page.getWidth() * -position);
            float scale = 0.75f + 0.25f * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else {
            page.setAlpha(1);
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
        }
    };

    /** Pages fold up towards their edges. */
    public static final ViewPager.PageTransformer Accordion = (page, position) -> {
        page.setPivotX(position < 0 ? 0 : page.getWidth());
        page.setScaleX(position < 0 ? 1 + position : 1 - position);
    };
}
