package org.welnovel.ui.ActionBar;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.welnovel.messenger.AndroidUtilities;

/**
 * A page's title bar.
 */
public class ActionBar extends FrameLayout {

    private final TextView titleTextView;

    public ActionBar(Context context) {
        super(context);
        setBackgroundColor(0xff527da3);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        titleTextView.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), 0);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, AndroidUtilities.dp(56)));
    }

    public void setTitle(CharSequence title) {
        titleTextView.setText(title);
    }

    public CharSequence getTitle() {
        return titleTextView.getText();
    }
    /** Receives the bar's item clicks; the back button is item -1. */
    public static abstract class ActionBarMenuOnItemClick {
        public void onItemClick(int id) {
        }
    }

    private ActionBarMenuOnItemClick menuOnItemClick;
    private android.widget.ImageView backButtonImageView;

    public void setActionBarMenuOnItemClickListener(ActionBarMenuOnItemClick listener) {
        menuOnItemClick = listener;
    }

    /** Shows the back button at the bar's start with the given image. */
    public void setBackButtonImage(int resource) {
        if (backButtonImageView == null) {
            backButtonImageView = new android.widget.ImageView(getContext());
            backButtonImageView.setScaleType(android.widget.ImageView.ScaleType.CENTER);
            backButtonImageView.setOnClickListener(v -> {
                if (menuOnItemClick != null) {
                    menuOnItemClick.onItemClick(-1);
                }
            });
            addView(backButtonImageView, new LayoutParams(AndroidUtilities.dp(54), AndroidUtilities.dp(56)));
            titleTextView.setPadding(AndroidUtilities.dp(64), 0, AndroidUtilities.dp(16), 0);
        }
        backButtonImageView.setImageResource(resource);
    }

    public android.widget.ImageView getBackButton() {
        return backButtonImageView;
    }

    /** Whether the title may be drawn over the bar's items: one title line here, so nothing to change. */
    public void setAllowOverlayTitle(boolean value) {
    }
}
