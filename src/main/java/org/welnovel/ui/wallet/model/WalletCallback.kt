package org.welnovel.ui.wallet.model

/**
 * What a payment sheet asks of the payment it shows: whether a way to pay can be used for it.
 */
interface WalletCallback {
    fun isSupported(payType: String): Boolean
}
