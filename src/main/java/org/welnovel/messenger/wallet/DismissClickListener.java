package org.welnovel.messenger.wallet;

import android.content.DialogInterface;

/**
 * @description: 点击dismiss dialog
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {

    /**
     * Every button dismisses the dialog, because the button index is never read.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
