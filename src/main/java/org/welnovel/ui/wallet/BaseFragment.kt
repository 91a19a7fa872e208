package org.welnovel.ui.wallet

import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Bundle
import org.welnovel.messenger.ExchgPubKey
import org.welnovel.messenger.LocaleController
import org.welnovel.messenger.Utilities
import org.welnovel.messenger.wallet.WalletController
import org.welnovel.plugin.update.connection.CryptoUtils
import org.welnovel.ui.components.ActionCallback
import org.welnovel.ui.wallet.model.PayConfigRes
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
        progress?.setCancelable(false)
        progress?.setOnCancelListener(null)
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

    private var payConfig: PayConfigRes? = null
    private var payType = "pwdpay"

    fun getWalletController(): WalletController = WalletController.getInstance(currentAccount)

    fun getPayConfig(): PayConfigRes? = payConfig

    fun setPayConfig(config: PayConfigRes?) {
        payConfig = config
    }

    fun getPayType(): String = payType

    fun setPayType(type: String) {
        payType = type
    }

    /** The progress while a payment request runs; onCancel runs when the user cancels it. */
    fun showLoading(onCancel: () -> Unit) {
        showProgress()
        progress?.setCancelable(true)
        progress?.setOnCancelListener { onCancel() }
    }

    fun hideLoading() {
        progress?.dismiss()
    }

    /** A key the server shared for one payment: its id and the key itself. */
    class ExchangePublicKeyData(private val keyId: String, val key: ByteArray) {
        fun getKeyId(): String = keyId
    }

    /**
     * Exchanges keys with the server: onKey gets the ExchangePublicKeyData, or no element when the
     * exchange failed.
     */
    fun requestExchangePublicKey(onKey: (Array<Any?>) -> Unit) {
        val keyPair = CryptoUtils.generateRsaKeyPair()
        getWalletController().exchangePublicKey(CryptoUtils.base64Encode(keyPair.public.encoded), ActionCallback { args ->
            val answer = args.firstOrNull() as? ExchgPubKey
            val key = if (answer?.errno == "ERR_OK") Utilities.rsaDecrypt(keyPair.private, answer.data.publickey) else null
            onKey(if (answer == null || key == null) arrayOf() else arrayOf(ExchangePublicKeyData(answer.data.pubkeyid, key)))
        })
    }

    fun encryptPassword(password: String, data: ExchangePublicKeyData): String =
        getWalletController().encryptPassword(password, data.key)

    /** The server allows no password payment here: the user is told to set a password first. */
    fun handleUnsupportedPay() {
        showAlert(LocaleController.getString("WalletPayUnsupported", R.string.WalletPayUnsupported))
    }
}
