/*
 * At the end of the release animation, resets the revealing cell's pressed progress, clears the
 * owner's revealing view, and redraws the grid.
 */
package org.welnovel.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class RevealAnimatorListener extends AnimatorListenerAdapter {
	final ReactionTouchListener listener;

	RevealAnimatorListener(ReactionTouchListener listener) {
	    this.listener = listener;
    }
	@Override
	public void onAnimationEnd(Animator animation) {
		EmojiSelectView owner = listener.owner;
		owner.revealingImageView.pressedProgress = 0;
		owner.revealingImageView = null;
		owner.emojiGridView.invalidate();
	}
}
