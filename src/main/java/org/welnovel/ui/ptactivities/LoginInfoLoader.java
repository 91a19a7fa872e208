/*
 * Queued by QrLoginActivity.createView once the scanned code yields session and client ids. It
 * asks the SDK API's get_login_info endpoint about the requesting client, sending both ids as
 * parameters, and hands the reply to LoginInfoCallback.
 */
package org.welnovel.ui.ptactivities;

import android.content.Context;
import android.util.Log;

import org.welnovel.messenger.okhttp.builder.RequestBuilder;
import org.welnovel.messenger.okhttp.request.RequestCall;
import org.welnovel.ui.moment.MomentManager;

class LoginInfoLoader implements Runnable {

    final QrLoginActivity activity;

    final Context context;

    LoginInfoLoader(final QrLoginActivity activity, final Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void run() {

        Log.d("QrLogin", "Url:" + MomentManager.getInstance().getSdkApiUrl() + "get_login_info");

        // The endpoint name is appended with no separator, so the base URL from MomentManager must
        // already end in one.
        RequestCall call =
                new RequestBuilder()
                        .url(MomentManager.getInstance().getSdkApiUrl() + "get_login_info")
                        .addParams("session_id", activity.sessionId)
                        .addParams("client_id", activity.clientId)
                        .build();

        Log.d("QrLogin", "session_id:" + activity.sessionId);
        Log.d("QrLogin", "clientId:" + activity.clientId);
        call.execute(new LoginInfoCallback( this));
    }

}
