package org.welnovel.ui.components;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * The app's easing curves.
 */
public class Easings {
    public static final Interpolator DEFAULT = new PathInterpolator(0.25f, 0.1f, 0.25f, 1f);
}
