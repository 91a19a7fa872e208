/*
 * Draws the owner's background under this layout's children, offset by the header view's position
 * plus its content's position, and redraws when the vertical shift changes while a background is
 * set.
 */
package org.welnovel.ui;

import android.content.Context;
import android.graphics.Canvas;

class BackgroundDrawingLayout extends EmojiSelectView.ContentLayout {
	final EmojiSelectView owner;

	BackgroundDrawingLayout(EmojiSelectView owner, Context context, boolean drawBackground) {
        owner.super(context, drawBackground);
        this.owner = owner;
	}
	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The background is drawn before super.dispatchDraw so the children are painted on top of
		// it.
		if (owner.background != null) {
			owner.background.draw(canvas, 0, 0, getMeasuredWidth(), getMeasuredHeight(),
					owner.headerView.getX() + owner.headerContent.getX(),
					owner.headerView.getY() + owner.headerContent.getY());
		}
		super.dispatchDraw(canvas);
	}

	@Override
	public void setTranslationY(float translationY) {
		if (translationY != getTranslationY()) {
			super.setTranslationY(translationY);
			if (owner.background != null) {
				invalidate();
			}
		}
	}
}
