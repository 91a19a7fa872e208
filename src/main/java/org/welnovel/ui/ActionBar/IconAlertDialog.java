package org.welnovel.ui.ActionBar;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.messenger.LocaleController;
import org.welnovel.ui.components.LayoutHelper;

import tadb.knyvzmmx.frflxcfwv.R;

/**
 * An alert with an icon over its title and message, a cancel button and an alternative button
 * shown on demand.
 */
public class IconAlertDialog extends Dialog {

    public interface ButtonListener {
        void onCancelClick();

        void onAlternativeClick();
    }

    private final LinearLayout container;
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView messageView;
    private final View divider;
    private final View buttonDivider;
    private final TextView cancelButton;
    private final TextView alternativeButton;
    private ButtonListener buttonListener;

    public IconAlertDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ImageView(context);
        container.addView(iconView, LayoutHelper.createLinear(48, 48, Gravity.CENTER_HORIZONTAL, 0, 24, 0, 0));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        titleView.setTextColor(0xff222222);
        container.addView(titleView, LayoutHelper.createLinear(-2, -2, Gravity.CENTER_HORIZONTAL, 24, 12, 24, 0));
        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        messageView.setGravity(Gravity.CENTER);
        container.addView(messageView, LayoutHelper.createLinear(-2, -2, Gravity.CENTER_HORIZONTAL, 24, 8, 24, 20));
        divider = new View(context);
        container.addView(divider, LayoutHelper.createLinear(-1, 1));
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = createButton(context, LocaleController.getString("Cancel", R.string.Cancel));
        cancelButton.setOnClickListener(v -> {
            if (buttonListener != null) {
                buttonListener.onCancelClick();
            }
        });
        buttons.addView(cancelButton, LayoutHelper.createLinear(0, 48, 1f));
        buttonDivider = new View(context);
        buttonDivider.setVisibility(View.GONE);
        buttons.addView(buttonDivider, LayoutHelper.createLinear(1, -1));
        alternativeButton = createButton(context, null);
        alternativeButton.setVisibility(View.GONE);
        alternativeButton.setOnClickListener(v -> {
            if (buttonListener != null) {
                buttonListener.onAlternativeClick();
            }
        });
        buttons.addView(alternativeButton, LayoutHelper.createLinear(0, 48, 1f));
        container.addView(buttons, LayoutHelper.createLinear(-1, 48));
        setContentView(container);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        iconView.setVisibility(View.GONE);
        setMessageColor(0xff222222);
        setBackgroundColor(0xffffffff);
        setButtonTextColor(0xff43a047);
        setDividerColor(0xffe0e0e0);
    }

    private static TextView createButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        button.setText(text);
        return button;
    }

    public void setButtonListener(ButtonListener listener) {
        buttonListener = listener;
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public void setMessageText(String text) {
        messageView.setText(text);
    }

    public void setAlternativeButtonText(String text) {
        alternativeButton.setText(text);
    }

    public void setIconResource(int resource) {
        iconView.setImageResource(resource);
    }

    public void setIconVisible(boolean visible) {
        iconView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setMessageColor(int color) {
        messageView.setTextColor(color);
    }

    public void setBackgroundColor(int color) {
        container.setBackground(Theme.createRoundRectDrawable(AndroidUtilities.dp(12), color));
    }

    public void setButtonTextColor(int color) {
        cancelButton.setTextColor(color);
        alternativeButton.setTextColor(color);
    }

    public void setDividerColor(int color) {
        divider.setBackgroundColor(color);
        buttonDivider.setBackgroundColor(color);
    }

    public View getMessageView() {
        return messageView;
    }

    /** The setters put their values on the views at once: nothing is left to refresh. */
    public void refreshViews() {
    }

    public void showAlternativeButton() {
        buttonDivider.setVisibility(View.VISIBLE);
        alternativeButton.setVisibility(View.VISIBLE);
    }
}
