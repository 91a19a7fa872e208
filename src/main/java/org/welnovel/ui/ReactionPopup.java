/*
 * Popup for a long-pressed emoji, tied to the owner view of the listener that created it. It
 * anchors to the owner's anchorRect when an anchor view and emojiX both exist. When it closes with
 * a date, it runs the owner's dismiss callback. It cancels the preview while closing and clears
 * the owner's popup reference on dismiss.
 */
package org.welnovel.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import org.welnovel.ui.ActionBar.Theme;

class ReactionPopup extends EmojiSelectView.StatusDurationDialog {
	final ReactionTouchListener listener;

	ReactionPopup(ReactionTouchListener listener, Context context, Runnable runnable, View view,
			EmojiSelectView.ImageViewEmoji imageViewEmoji, Theme.ResourcesProvider resourcesProvider) {
		listener.owner.super(context, runnable, view, imageViewEmoji, resourcesProvider);
		this.listener = listener;
	}
	@Override
	protected boolean getAnchorRect(Rect rectF) {
		if (listener.owner.anchorView != null && listener.emojiX != null) {
			rectF.set(listener.owner.anchorRect);
			return true;
		}
		return false;
	}

	@Override
	protected void onClosed(Integer date) {
		if (date != null) {
			if (listener.owner.dismiss != null) {
				listener.owner.dismiss.run();
			}
		}
	}

	@Override
	protected void onClosing(Integer date) {
		listener.owner.cancelPreview();
	}

	@Override
	public void dismiss() {
		super.dismiss();
		listener.owner.setStatusPopup(null);
	}
}
