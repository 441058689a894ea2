/*
 * Small replacement for youth banner 1.4.x (com.youth.banner), which Maven Central does not serve in its 1.x form:
 * the page leaving to the right fades and shrinks behind the next one.
 */
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        if (position <= 0f || position >= 1f) {
            view.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
            view.setTranslationX(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);
        } else {
            view.setAlpha(1f - position);
            view.setTranslationX(view.getWidth() * -position);
            float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - Math.abs(position));
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
