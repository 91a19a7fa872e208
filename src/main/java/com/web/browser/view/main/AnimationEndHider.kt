/*
 * Hides the fragment's overlay view when an animation it listens to ends.
 */
package com.web.browser.view.main

import android.view.View
import android.view.animation.Animation
import app.log.EmptyAnimationListener

internal class AnimationEndHider(
    private val fragment: InnerBrowserFragment,
) : EmptyAnimationListener() {
    override fun onAnimationEnd(animation: Animation) {
        // Does nothing if the overlay holder or its overlay view is null.
        fragment.getOverlayHolder()?.overlayView?.visibility = View.GONE
    }
}
