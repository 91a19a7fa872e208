package org.welnovel.ui.ActionBar;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A title bar's search item: its button opens a search field in place of the item's title and
 * closes it again, cross-fading the two.
 */
public class ActionBarMenuItem extends FrameLayout {

    final TextView actionButton;
    final TextView titleView;
    final EditText searchField;

    public ActionBarMenuItem(Context context, CharSequence title) {
        super(context);
        titleView = new TextView(context);
        titleView.setText(title);
        addView(titleView);
        searchField = new EditText(context);
        searchField.setVisibility(GONE);
        addView(searchField);
        actionButton = new TextView(context);
        actionButton.setText("\u2315");
        actionButton.setOnClickListener(v -> toggleSearch());
        addView(actionButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.END));
    }

    public boolean isSearchOpen() {
        return searchField.getVisibility() == VISIBLE;
    }

    /** Opens the search field, or closes it when open. */
    public void toggleSearch() {
        boolean open = !isSearchOpen();
        ActionBarMenuItemAnimator animator = open ? new ActionBarMenuItemAnimator(this, actionButton, searchField, titleView)
                : new ActionBarMenuItemAnimator(this, actionButton, titleView, searchField);
        animator.start();
    }

    /** Fades the item in with firstView in place of secondView, which is hidden at the end. */
    class ActionBarMenuItemAnimator {
        final View host;
        final View actionButton;
        final View firstView;
        final View secondView;

        ActionBarMenuItemAnimator(View host, View actionButton, View firstView, View secondView) {
            this.host = host;
            this.actionButton = actionButton;
            this.firstView = firstView;
            this.secondView = secondView;
        }

        void start() {
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(200);
            animation.setAnimationListener(new ActionBarAnimListener(this));
            host.startAnimation(animation);
        }

        void onHidden() {
            secondView.setVisibility(GONE);
        }

        void cleanUp() {
            host.clearAnimation();
            actionButton.setEnabled(true);
        }
    }
}
