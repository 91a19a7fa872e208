/*
 * Forwards a dialog click to the activity's onConfirmed, ignoring both the dialog and the button
 * index.
 */
package org.welnovel.ui;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final ConfirmActivity activity;

    public DialogClickListener(ConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.onConfirmed();
    }
}
