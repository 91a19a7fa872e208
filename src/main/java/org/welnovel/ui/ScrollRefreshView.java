/*
 * Emoji list view that reports each scroll to its owner after the normal scroll handling has run.
 */
package org.welnovel.ui;

import android.content.Context;

class ScrollRefreshView extends EmojiSelectView.EmojiListView {
	final EmojiSelectView owner;

	ScrollRefreshView(EmojiSelectView owner, Context context) {
		owner.super(context);
		this.owner = owner;
	}
	@Override
	public void onScrolled(int dx, int dy) {
		super.onScrolled(dx, dy);
		owner.onListScrolled();
	}
}
