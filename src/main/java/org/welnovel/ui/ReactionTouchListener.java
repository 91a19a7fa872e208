/*
 * Handles long presses and their release on the owner's emoji grid, choosing the behaviour by
 * panel type. For types 1 and 8, a long press either selects a plain emoji at once or starts a
 * reveal on the pressed cell. On release, revealFraction is animated back to zero, and
 * RevealAnimatorListener then clears the revealing cell. For types 0, 12, 9 and 10, a long press
 * on a cell with an emoji opens a ReactionPopup instead.
 */
package org.welnovel.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.view.View;

import org.welnovel.messenger.ReactionsController;
import org.welnovel.messenger.UserConfig;
import org.welnovel.tgnet.NetObjects;
import org.welnovel.ui.ActionBar.Theme;
import org.welnovel.ui.components.Detail;
import org.welnovel.ui.components.Easings;
import org.welnovel.ui.components.common.RecyclerListView;

class ReactionTouchListener implements RecyclerListView.LongClickListener {

	final EmojiSelectView owner;
	final int type;
	private final Context context;
	private final Theme.ResourcesProvider resourcesProvider;
	final Integer emojiX;

    ReactionTouchListener(EmojiSelectView owner, int type, Context context,
			Theme.ResourcesProvider resourcesProvider, Integer emojiX){

        this.owner = owner;
		this.type = type;
		this.context = context;
		this.resourcesProvider = resourcesProvider;
		this.emojiX = emojiX;
	}

	private void updateRevealFraction(ValueAnimator animation) {
		owner.revealFraction = (float) animation.getAnimatedValue();
	}

	@Override
	public boolean onItemLongClick(View view, int position, float x, float y) {
		// Types 11 and 13 return false at once and leave the press unhandled.
		if (type == 11 || type == 13) {
			return false;
		}

		if (view instanceof EmojiSelectView.ImageViewEmoji && (type == 1 || type == 8)) {
			owner.cancelPreview();
			owner.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
			EmojiSelectView.ImageViewEmoji viewEmoji = (EmojiSelectView.ImageViewEmoji) view;
			// Without premium, a plain emoji is selected right away instead of being previewed
			if (!viewEmoji.isReaction && !UserConfig.getInstance(owner.currentAccount).isPremium()) {
				owner.onEmojiSelected(viewEmoji, viewEmoji.emoji.documentId, viewEmoji.emoji.document != null ?
						viewEmoji.emoji.document : Detail.findDocument(owner.currentAccount, viewEmoji.emoji.documentId), null);
				return true;
			}
			// The reveal starts from zero with revealReached false. onLongClickRelease later sets
			// revealReached and animates down from whatever fraction was reached.
			owner.revealingImageView = (EmojiSelectView.ImageViewEmoji) view;
			owner.revealFraction = 0f;
			owner.revealReached = false;
			// A reaction shows its select animation and gets no drawable. A reaction with no entry
			// in the map gets no image.
			if (viewEmoji.isReaction) {
				owner.setSelectedDrawable(null);
				NetObjects.ReactionInfo set = ReactionsController.getInstance(owner.currentAccount)
						.getReactionsMap().get(owner.revealingImageView.reaction.key);
				if (set != null) {
					owner.selectAnimationReceiver.setImage(set.select_animation, "60_60_pcache", null, "tgs", 0);
				}
			} else {
				owner.setSelectedDrawable(new Detail(4, owner.currentAccount, owner.revealingImageView.emoji.documentId));
			}
			// Redraws the grid and refreshes the owner's views so the new selection state is
			// shown.
			owner.emojiGridView.invalidate();
            owner.updateViews();
			return true;
		}
		if (view instanceof EmojiSelectView.ImageViewEmoji) {
			EmojiSelectView.ImageViewEmoji viewEmoji = (EmojiSelectView.ImageViewEmoji) view;
			if (viewEmoji.emoji != null && (type == 0 || type == 12 || type == 9 || type == 10)) {
				owner.setStatusPopup(new ReactionPopup(this, context, owner.dismiss, owner,
						viewEmoji, resourcesProvider)).show();
				// Haptic feedback ignores the view's setting, and any exception it throws is
				// swallowed, so the popup stays shown.
				try {
					view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
				} catch (Exception ignore) {
				}
				return true;
			}
		}

		return false;
	}

	@Override
	public void onLongClickRelease() {
		// Release animates only while the owner has a revealing view; otherwise it does nothing.
		if (owner.revealingImageView != null) {
			owner.revealReached = true;
			// Runs from the current fraction to zero over 150 ms, for example 0.6 down to 0,
			// writing owner.revealFraction on each frame.
			ValueAnimator alphaAnimator = ValueAnimator.ofFloat(owner.revealFraction, 0f);
			alphaAnimator.addUpdateListener(animation -> updateRevealFraction(animation));
			alphaAnimator.addListener(new RevealAnimatorListener(this));
			alphaAnimator.setDuration(150);
			alphaAnimator.setInterpolator(Easings.DEFAULT);
			alphaAnimator.start();
		}
	}
}
