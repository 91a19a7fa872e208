package org.welnovel.ui;

import android.content.Context;
import android.view.View;

import org.welnovel.messenger.AndroidUtilities;

class ScrollStateListener extends EmojiSelectView.EmojiListView {
	final EmojiSelectView owner;
	final int type;
	ScrollStateListener(EmojiSelectView owner, Context context, int type) {
		owner.super(context);
		this.owner = owner;
		this.type = type;
	}
	@Override
	public void onScrollStateChanged(int state) {
		// 0 is the idle scroll state
		if (state == 0) {
			owner.smoothScrolling = false;
			// The header snaps only when partly visible. Above -16dp it snaps to 0, otherwise to
			// 1. At -51dp or lower it is left alone.
			if (owner.headerRow != -1 && owner.headerView.getVisibility() == View.VISIBLE
					&& owner.headerView.getTranslationY() > -AndroidUtilities.dp(51)) {
				owner.snapHeader(owner.headerView.getTranslationY() > -AndroidUtilities.dp(16) ? 0 : 1, 0);
			}
		}
		super.onScrollStateChanged(state);
	}

	@Override
	public void onScrolled(int dx, int dy) {
		super.onScrolled(dx, dy);
		owner.onListScrolled();
		if (!owner.smoothScrolling) {
			// The tabs follow the first completely visible item only while the owner is not
			// smooth-scrolling.
			owner.updateTabsPosition(owner.layoutManager.findFirstCompletelyVisibleItemPosition());
		}
		owner.updateHeaderState();
		// The shadow stays visible for these panel types even when the list is at the top
		AndroidUtilities.updateViewVisibilityAnimated(owner.headerShadow, owner.emojiGridView.computeVerticalScrollOffset() != 0
				|| type == 0 || type == 12 || type == 10 || type == 1 || type == 11 || type == 6, 1f, true);
		owner.updateViews();
	}
}
