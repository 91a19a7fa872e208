package org.welnovel.ui.ActionBar;

import android.content.Context;

/**
 * The app's waiting dialog: a message with a spinner and optional buttons.
 */
@SuppressWarnings("deprecation")
public class ProgressDialog extends android.app.ProgressDialog {

    public ProgressDialog(Context context, int theme) {
        super(context, theme);
    }
}
