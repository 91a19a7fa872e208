/*
 * Lays out a SecretMediaViewer container, then moves the viewer's top view so it sits vertically
 * centred in the action-bar band below the status bar.
 */
package org.welnovel.ui;

import android.content.Context;

import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.ui.ActionBar.ActionBar;

class ContainerLayout extends SecretMediaViewer.LayoutBase {
    final SecretMediaViewer  owner;

    ContainerLayout(final SecretMediaViewer owner, Context context) {
            // LayoutBase is an inner class of SecretMediaViewer, so its constructor needs the
            // enclosing owner instance.
            owner.super(context);
            this.owner= owner;
        }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (owner.topView != null) {
                // Example: an action bar of 56, a top view of 40 and a status bar of 24 give
                // (56-40)/2+24 = 32.
                int offset = (ActionBar.getCurrentActionBarHeight() - owner.topView.getMeasuredHeight()) / 2 + AndroidUtilities.statusBarHeight;
                owner.topView.layout(owner.topView.getLeft(), offset, owner.topView.getRight(), offset + owner.topView.getMeasuredHeight());
            }
        }
    }
