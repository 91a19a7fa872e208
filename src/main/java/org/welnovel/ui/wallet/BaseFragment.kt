package org.welnovel.ui.wallet

import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Bundle
import org.welnovel.messenger.LocaleController
import tadb.knyvzmmx.frflxcfwv.R

/**
 * A wallet page: a page of the app with its way to the wallet server, a progress dialog while a
 * request runs and alerts for what goes wrong.
 */
open class BaseFragment : org.welnovel.ui.ActionBar.BaseFragment() {

    val connection by lazy { WalletConnection(currentAccount) }

    private var progress: ProgressDialog? = null

    fun setArguments(args: Bundle) {
        arguments = args
    }

    fun showProgress() {
        val activity = parentActivity ?: return
        if (progress == null) {
            progress = ProgressDialog(activity).apply { setCancelable(false) }
        }
        progress?.show()
    }

    /** A request ended: the progress goes away. */
    open fun reload() {
        progress?.dismiss()
    }

    fun showAlert(text: String) {
        val activity = parentActivity ?: return
        AlertDialog.Builder(activity)
            .setMessage(text)
            .setPositiveButton(LocaleController.getString("OK", R.string.wallet_ok), null)
            .show()
    }

    fun showAlertWithDismiss(text: String?, onDismiss: () -> Unit) {
        val activity = parentActivity ?: return
        AlertDialog.Builder(activity)
            .setMessage(text)
            .setPositiveButton(LocaleController.getString("OK", R.string.wallet_ok), null)
            .setOnDismissListener { onDismiss() }
            .show()
    }

    override fun onFragmentDestroy() {
        progress?.dismiss()
        super.onFragmentDestroy()
    }
}
