/*
 * Run on the page's login queue by QrLoginActivity.submitLogin. It sends a LoginConfirmRequest
 * carrying the user's choice and the scanned client and session ids, and LoginConfirmCallback
 * handles the reply.
 */
package org.welnovel.ui.ptactivities;

import org.welnovel.tgnet.LoginRequests;

class LoginConfirmTask implements Runnable {

    final QrLoginActivity activity;

    final boolean login;

    LoginConfirmTask( final QrLoginActivity activity, final boolean login) {
        this.activity = activity;
        this.login = login;
    }

    @Override
    public void run() {
        LoginRequests.LoginConfirmRequest request = new LoginRequests.LoginConfirmRequest();
        request.agree = login;
        request.client_id = activity.clientId;
        request.session_id = activity.sessionId;
        request.status = "";
        activity.getConnectionsManager().sendRequest(request, new LoginConfirmCallback(this));
    }

}
