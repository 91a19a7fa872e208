package org.welnovel.ui;

import org.welnovel.tgnet.NetObjects;
import org.welnovel.tgnet.RpcResponse;

/**
 * Hands the server's answer to a code check to the code entry view, on the UI thread.
 */
class CodeResponseRunnable implements Runnable {

    final CodeRequestCallback callback;
    final NetObjects.RpcError error;

    CodeResponseRunnable(CodeRequestCallback callback, NetObjects.RpcError error, RpcResponse response) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.owner.onCodeResult(error);
    }
}
