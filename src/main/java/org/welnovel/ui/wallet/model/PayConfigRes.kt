package org.welnovel.ui.wallet.model

/**
 * The ways to pay the server allows for one payment: each type ("pwdpay", "fingerpay", ...) with
 * support 1 when it can be used.
 */
class PayConfigRes : BaseResponse(), WalletCallback {
    var payway_get: List<PayWay> = ArrayList()

    class PayWay(var type: String = "", var support: Int = 0)

    override fun isSupported(payType: String): Boolean = payway_get.any { it.type == payType && it.support == 1 }
}
