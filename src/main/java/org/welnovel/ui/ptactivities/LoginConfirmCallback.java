/*
 * Handles the server's answer to a login confirmation request. The result moves to the UI thread,
 * where the progress dialog is hidden and a success or failure toast is shown, chosen only by
 * whether an error came back. Half a second later CloseAfterDelay closes the page.
 */
package org.welnovel.ui.ptactivities;

import android.widget.Toast;

import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.tgnet.NetObjects;
import org.welnovel.tgnet.RequestCallback;
import org.welnovel.tgnet.RpcResponse;

import tadb.knyvzmmx.frflxcfwv.R;

class LoginConfirmCallback implements RequestCallback {

    final LoginConfirmTask task;

    LoginConfirmCallback(final LoginConfirmTask task) {
        this.task = task;
    }

    private void showResult(final NetObjects.RpcError error) {
        task.activity.dismissProgress();
        if (error != null) {
            Toast.makeText(task.activity.context, R.string.SdkLoginFail, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(task.activity.context, R.string.SdkLoginSuccess, Toast.LENGTH_SHORT)
                    .show();
        }
        AndroidUtilities.runOnUIThread(new CloseAfterDelay( this), 500);
    }

    @Override
    public void onResponse(final RpcResponse response, final NetObjects.RpcError error) {

        // Network callbacks may arrive off the main thread, so dialog and toast work is posted to
        // the UI thread.
        AndroidUtilities.runOnUIThread(() -> showResult(error));

    }
}
