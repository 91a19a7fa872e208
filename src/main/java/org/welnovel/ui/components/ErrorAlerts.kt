package org.welnovel.ui.components

import android.app.AlertDialog
import org.welnovel.messenger.LocaleController
import org.welnovel.tgnet.NetObjects
import org.welnovel.tgnet.RpcResponse
import org.welnovel.ui.ActionBar.BaseFragment
import tadb.knyvzmmx.frflxcfwv.R

/**
 * Tells the user of an error in an alert over the page.
 */
object ErrorAlerts {
    @JvmStatic
    fun show(account: Int, fragment: BaseFragment, text: String) {
        val activity = fragment.parentActivity ?: return
        fragment.showDialog(AlertDialog.Builder(activity)
            .setMessage(text)
            .setPositiveButton(LocaleController.getString("OK", R.string.wallet_ok), null)
            .create())
    }

    /** A server's error answer to a request: in an alert over the page when one is given, else in a toast. */
    @JvmStatic
    fun processError(account: Int, error: NetObjects.RpcError?, fragment: BaseFragment?, request: RpcResponse?) {
        if (error == null) {
            return
        }
        if (fragment?.parentActivity != null) {
            show(account, fragment, error.text)
        } else {
            showToast(error.text)
        }
    }
}
