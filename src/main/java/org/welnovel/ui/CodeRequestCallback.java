/*
 * Receives the reply to a code request and passes the response and error to a CodeResponseRunnable
 * on the UI thread; that runnable gets this callback, which holds the owner view, request and code
 * as fields.
 */
package org.welnovel.ui;

import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.tgnet.NetObjects;
import org.welnovel.tgnet.RpcResponse;

class CodeRequestCallback implements org.welnovel.tgnet.RequestCallback {

    final CodeVerifyActivity.CodeEntryView owner;
    final NetObjects.CodeRequest request;
    final String code;

    CodeRequestCallback(CodeVerifyActivity.CodeEntryView owner, NetObjects.CodeRequest request, String code) {
        this.owner = owner;
        this.request = request;
        this.code = code;
    }

    @Override
    public void onResponse(final RpcResponse response, final NetObjects.RpcError error) {
        AndroidUtilities.runOnUIThread(new CodeResponseRunnable(this, error, response));
    }
}
