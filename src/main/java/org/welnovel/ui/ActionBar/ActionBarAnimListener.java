/*
 * Drives an ActionBarMenuItemAnimator from an Animation's callbacks, reading the animator's host,
 * button and two views directly.
 */
package org.welnovel.ui.ActionBar;

import android.view.View;
import android.view.animation.Animation;

/**
 * Animation listener that shows the animator's views when the animation starts
 * and finishes the animator once it ends.
 */
class ActionBarAnimListener implements Animation.AnimationListener {
    final ActionBarMenuItem.ActionBarMenuItemAnimator animator;

    ActionBarAnimListener(final ActionBarMenuItem.ActionBarMenuItemAnimator animator) {
        this.animator = animator;
    }

    private void finishAnimation() {
        animator.onHidden();
        animator.cleanUp();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posting defers onHidden and cleanUp to a later run on the host's queue, after this
        // callback returns.
        animator.host.post(this::finishAnimation);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The button stays disabled during the animation; this listener never re-enables it.
        animator.actionButton.setEnabled(false);
        animator.firstView.setVisibility(View.VISIBLE);
        animator.secondView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
