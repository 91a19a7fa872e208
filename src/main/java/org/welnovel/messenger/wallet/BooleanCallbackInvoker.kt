package org.welnovel.messenger.wallet

class BooleanCallbackInvoker(private val callBack: (Boolean) -> Unit, private val walletController: WalletController) :
    (Any?) -> Unit {
    /**
     * The argument must be a non-null Boolean, or the cast throws before the callback runs.
     */
    override operator fun invoke(p1: Any?) = dispatchResult(p1 as Boolean)

    // The received value is ignored; the controller's current state is reported instead
    private fun dispatchResult(result: Boolean) {
        callBack(walletController.isWalletAvailable())
    }
}
