package org.welnovel.messenger.voip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.welnovel.messenger.UserConfig;
import org.welnovel.tgnet.ConnectionsManager;

/**
 * On a connectivity change, the signed-in accounts check their connection to the server.
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        for (int a = 0; a < UserConfig.MAX_ACCOUNT_COUNT; a++) {
            if (UserConfig.getInstance(a).isClientActivated()) {
                ConnectionsManager.getInstance(a).checkConnection();
            }
        }
    }
}
