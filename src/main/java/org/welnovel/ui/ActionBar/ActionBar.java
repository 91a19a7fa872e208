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

    /** Receives taps on the back button (id -1) and on the menu's items (their ids). */
    public static abstract class ActionBarMenuOnItemClick {
        public abstract void onItemClick(int id);
    }

    private ActionBarMenuOnItemClick menuOnItemClick;
    private ActionBarMenu menu;

    public void setActionBarMenuOnItemClickListener(ActionBarMenuOnItemClick listener) {
        menuOnItemClick = listener;
    }

    public void setBackButtonImage(int resource) {
        android.widget.ImageView back = new android.widget.ImageView(getContext());
        back.setImageResource(resource);
        back.setScaleType(android.widget.ImageView.ScaleType.CENTER);
        back.setOnClickListener(v -> {
            if (menuOnItemClick != null) {
                menuOnItemClick.onItemClick(-1);
            }
        });
        addView(back, new LayoutParams(AndroidUtilities.dp(54), AndroidUtilities.dp(56), Gravity.START | Gravity.TOP));
        titleTextView.setPadding(AndroidUtilities.dp(64), 0, AndroidUtilities.dp(16), 0);
    }

    public ActionBarMenu createMenu() {
        if (menu == null) {
            menu = new ActionBarMenu(getContext());
            addView(menu, new LayoutParams(LayoutParams.WRAP_CONTENT, AndroidUtilities.dp(56), Gravity.END | Gravity.TOP));
        }
        return menu;
    }

    /** The items at the bar's end. */
    public class ActionBarMenu extends android.widget.LinearLayout {

        ActionBarMenu(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
        }

        public TextView addItem(int id, CharSequence text) {
            TextView item = new TextView(getContext());
            item.setId(id);
            item.setText(text);
            item.setTextColor(Color.WHITE);
            item.setGravity(Gravity.CENTER);
            item.setPadding(AndroidUtilities.dp(12), 0, AndroidUtilities.dp(12), 0);
            item.setOnClickListener(v -> {
                if (menuOnItemClick != null) {
                    menuOnItemClick.onItemClick(id);
                }
            });
            addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            return item;
        }
    }

    /** Whether the title may be drawn over the bar's items: one title line here, so nothing to change. */
    public void setAllowOverlayTitle(boolean value) {
    }

    public void setDefaultBackground() {
        setBackgroundColor(0xff527da3);
    }

    public void setCastShadows() {
        setElevation(AndroidUtilities.dp(2));
    }

    public void hide() {
        setVisibility(GONE);
    }

    /** The height of a page's title bar. */
    public static int getCurrentActionBarHeight() {
        return AndroidUtilities.dp(56);
    }
}
