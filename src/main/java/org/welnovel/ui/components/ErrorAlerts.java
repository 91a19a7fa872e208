package org.welnovel.ui.components;

import android.widget.Toast;

import org.welnovel.messenger.ApplicationLoader;
import org.welnovel.tgnet.NetObjects;
import org.welnovel.tgnet.RpcResponse;
import org.welnovel.ui.ActionBar.BaseFragment;

/**
 * Tells the user of a server's error answer to a request.
 */
public class ErrorAlerts {

    public static void processError(int account, NetObjects.RpcError error, BaseFragment fragment, RpcResponse request) {
        if (error == null) {
            return;
        }
        Toast.makeText(fragment != null && fragment.getParentActivity() != null ? fragment.getParentActivity() : ApplicationLoader.applicationContext,
                error.text, Toast.LENGTH_SHORT).show();
    }
}
