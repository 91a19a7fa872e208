package org.welnovel.ui.moment.messenger;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import android.annotation.SuppressLint;

/**
 * Positions follow the ViewPager convention: 0 is the centred page, and -1 or 1 is one full page
 * width to either side.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float minScale = 0.75f;

    @SuppressLint("NewApi")
    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);
        } else if (position <= 0) { // [-1,0]
            // These are reset explicitly because a page that was faded and shrunk on the right
            // must return to full size here.
            view.setAlpha(1);
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);
        } else if (position <= 1) { // (0,1]
            // Modify the default slide transition to shrink the page as well
            view.setAlpha(1 - position);
            // This cancels the pager's own slide, so the page fades and shrinks in place instead
            // of moving away.
            view.setTranslationX(pageWidth * -position);
            // The scale runs linearly from 1 at position 0 to minScale at 1. For example, 0.5
            // gives 0.75 + 0.25 * 0.5 = 0.875.
            float scaleFactor = minScale + (1 - minScale) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }
}
