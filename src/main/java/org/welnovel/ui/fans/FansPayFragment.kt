/*
 * Runs an in-app payment for orders created by a FansX web page. The page reports an order, the
 * fragment fetches the pay configuration for it, and it opens a password payment sheet. The
 * entered password is encrypted with an exchanged public key and the order is submitted for
 * payment. Results come back asynchronously as NotificationCenter events, which
 * didReceivedNotification handles and reports to the page through notifyPayResult. The order, the
 * pay request and the signature sit in fields shared by the web callback, the dialog delegate and
 * the notification handler. createView must run before the back, pause, resume and destroy
 * callbacks, since they read the lateinit web agent.
 */
package org.welnovel.ui.fans

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import java.security.Signature
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.messenger.NotificationCenter
import org.welnovel.tgnet.NetObjects
import org.welnovel.ui.components.ErrorAlerts
import org.welnovel.ui.components.WalletBottomSheetDialog
import org.welnovel.ui.transfer.TransferView
import org.welnovel.ui.wallet.BaseFragment
import org.welnovel.ui.wallet.model.PayConfigRes
import org.welnovel.ui.wallet.model.PremiumOrFansOrderRes
import org.welnovel.ui.wallet.model.QuoteNumbers

class FansPayFragment(args: Bundle?) : BaseFragment(), NotificationCenter.NotificationCenterDelegate {

    private lateinit var fansxAgent: FansXAgentWeb

    /**
     * Holds the arguments whose "link" string is read in onFragmentCreate; createView loads the
     * web page from that link.
     */
    var launchArgs: Bundle? = args

    private var walletDialog: WalletBottomSheetDialog? = null

    private var paymentDialog: WalletBottomSheetDialog? = null

    /**
     * Set by buildPayRequest and read right after by the dialog delegate for payFansOrder.
     */
    private var payRequest: FansPayRequest? = null

    /**
     * Set when the web page reports a new order and null until then; wallet pay results that
     * arrive while it is null are ignored.
     */
    private var order: FansOrder? = null

    private var link: String = ""
    /**
     * Signature handed over by the payment sheet when a pay type is chosen; the code shown only
     * stores it.
     */
    private var signature: Signature? = null

    /**
     * True only when the pay config lists at least one "pwdpay" entry with support == 1, and false
     * if the config or its list is null. Example: entries pwdpay/0 and pwdpay/1 give true, while a
     * single pwdpay/0 gives false.
     */
    private fun isPwdPaySupported(): Boolean {
        val payWay = getPayConfig()
        val supportTypes = payWay?.payway_get?.filter {
            it.type == "pwdpay"
        } ?: return false
        return supportTypes.fold(false, operation = { result, it ->
            result || it.support == 1
        })
    }

    /**
     * Uses the sheet's current input as the password, or an empty one if there is no sheet, and
     * encrypts it with the exchanged key. It pairs the result with the key id and the current
     * order's trade number, amount and currency. order must be set, because the non-null
     * assertions throw otherwise.
     */
    private fun buildPayRequest(exchangePubKeyData: BaseFragment.ExchangePublicKeyData) : FansPayRequest {
        val password = paymentDialog?.getCurrentText() ?: ""
        val encodePassword = encryptPassword(password, exchangePubKeyData)
        val keySignature = exchangePubKeyData.getKeyId()
        val orderno = order!!.tradeNo
        val amount = order!!.amount
        val currency = order!!.currency
        payRequest = FansPayRequest(encodePassword, keySignature, amount, orderno, currency)
        return payRequest as FansPayRequest
    }

    /**
     * Shows the loading state and asks for the pay config that matches the order's currency and
     * amount. The answer arrives as payConfigLoaded, which hides the loading state and calls
     * startPayment.
     */
    private fun submitOrder(order: FansOrder) {

        showLoading {

        }
        getWalletController().requestPayConfig("origin", order.currency, order.amount.toString())
    }

    private fun dismissPaymentDialog() {
        paymentDialog?.let {
            // The keyboard is hidden from the sheet's input view before the sheet is dismissed.
            AndroidUtilities.hideKeyboard(paymentDialog!!.getInputView())
            paymentDialog?.dismiss()
        }
    }

    private fun initPaymentDialog(){
        paymentDialog = WalletBottomSheetDialog(context, this)
        // For QR code payments the sheet starts with its loading indicator shown.
        if (getPayType() == "qrcode_pay") {
            paymentDialog?.setLoadingVisible(true)
        }
        paymentDialog?.setDelegate(object:  TransferView.Delegate{
            override fun onDismiss() {
                paymentDialog?.dismiss()
            }

            override fun onPayTypeChosen(payType: String, signature: Signature?, isPayByBalance: Boolean) {
                // A current pay type of "qrcode_pay" is kept as is; otherwise the chosen type
                // replaces it.
                if (getPayType() != "qrcode_pay") {
                    setPayType(payType)
                }
                this@FansPayFragment.signature = signature
                // Only QR code and password payments go on to the key exchange, and other chosen
                // types stop here. The first non-null key result is built into payRequest and
                // submitted, and the outcome arrives as walletPayResult.
                if (payType == "qrcode_pay" || payType == "pwdpay") {
                    requestExchangePublicKey {
                        if (it.isNotEmpty())
                            it[0]?.let{
                                buildPayRequest(it as BaseFragment.ExchangePublicKeyData)
                                getWalletController().payFansOrder(payRequest!!)
                            }
                    }
                }
            }
        })
    }

    private fun startPayment() {
        // Without password pay support the sheet is never shown. Otherwise the sheet is shown with
        // the order, and its pay input is clicked 200 ms later on the UI thread.
        if (isPwdPaySupported()) {
            paymentDialog?.show()
            paymentDialog?.showOrder(order!!, getPayConfig())
            AndroidUtilities.runOnUIThread({
                    clickPayButton()
            }, 200)
        } else {
            handleUnsupportedPay()
        }
    }

    private fun clickPayButton() {
        paymentDialog?.getInputView()?.performClick()
    }

    /**
     * Returns false if the web view went back in its own history; otherwise the base class
     * decides.
     */
    override fun onBackPressed(): Boolean {
        var consumed = false
        fansxAgent.getAgentWeb()?.also {
            if (it.back()) {
                consumed = true
            }
        }
        if (!consumed) {
            return super.onBackPressed()
        }
        return false
    }

    override fun onFragmentCreate(): Boolean {
        // These three observers are removed again in onFragmentDestroy, so both lists must stay in
        // step.
        getNotificationCenter().addObserver(this, NotificationCenter.payConfigLoaded)
        getNotificationCenter().addObserver(this, NotificationCenter.walletPayResult)
        getNotificationCenter().addObserver(this, NotificationCenter.walletRequestFailed)

        launchArgs?.also {
            link = it.getString("link", "")
        }

        // Refreshes quote numbers for the current account with empty callbacks, so nothing here
        // waits for the result.
        QuoteNumbers.refresh(currentAccount, {}, {}, {}, {})
        return true
    }

    override fun onFragmentDestroy() {
        fansxAgent.getAgentWeb()?.also{
            it.webLifeCycle?.onDestroy()
        }
        AndroidUtilities.removeAdjustResize(context, classGuid)
        getNotificationCenter().removeObserver(this, NotificationCenter.payConfigLoaded)
        getNotificationCenter().removeObserver(this, NotificationCenter.walletPayResult)
        getNotificationCenter().removeObserver(this, NotificationCenter.walletRequestFailed)

        super.onFragmentDestroy()
    }

    override fun createView(context: Context): View {

        swipeBackEnabled = false

        actionBar.hide()
        val layout = LinearLayout(context)

        // Created here, so every later access to fansxAgent depends on createView having run
        // first.
        fansxAgent = FansXAgentWeb(context, this)

        // The web page creating an order is what starts the payment flow.
        fansxAgent.setOrderListener(object : FansXAgentWeb.OrderListener {
            override fun onOrderCreated(order: FansOrder) {
                this@FansPayFragment.order = order
                submitOrder(order = order)
            }

        })
        fansxAgent.attach(layout, link)

        walletDialog = WalletBottomSheetDialog(context, this)

        initPaymentDialog()

        fragmentView = layout

        return fragmentView
    }

    override fun onPause() {
        fansxAgent.getAgentWeb()?.also{
            it.webLifeCycle?.onPause()
        }

        super.onPause()
    }

    override fun didReceivedNotification(id: Int, account: Int, vararg args: Any?) {
        // Empty args are ignored and the loading state stays visible. Otherwise the config is
        // stored before startPayment, which reads it.
        if (id == NotificationCenter.payConfigLoaded) {
            if (args.isEmpty()) return
            hideLoading()
            val x = (args[0] as PayConfigRes)
            setPayConfig(x)
            this.startPayment()
        } else if (id == NotificationCenter.walletPayResult) {
            // Results that arrive with no current order are dropped. Empty args count as a
            // failure: an error alert is shown and a failed result goes to the page.
            if (order == null) return
            hideLoading()
            if (args.isEmpty()) {
                dismissPaymentDialog()
                ErrorAlerts.show(currentAccount, this, "failed")
                fansxAgent.notifyPayResult(result = false, orderNo = order!!.tradeNo)
                return
            }
            val res = args[0]
            if (res is PremiumOrFansOrderRes) {
                // With e == 0 the sheet is closed, but a result for a different order number is
                // not reported. Success needs type "fanstransfer" and status 1, and anything else
                // is reported as failed with the server message.
                if (res.e == 0) {
                    dismissPaymentDialog()
                    if (res.result.orderno != order!!.tradeNo) {
                        return
                    }
                    if (res.result.type == "fanstransfer" && res.result.status == 1) {
                        fansxAgent.notifyPayResult(result = true, orderNo = order!!.tradeNo)
                    } else {
                        fansxAgent.notifyPayResult(result = false, message = res.message, orderNo = order!!.tradeNo)
                    }
                } else if (res.e == 100010) {
                    paymentDialog?.hideProgress()
                    AndroidUtilities.showToast(res.message)
                } else {
                    dismissPaymentDialog()
                    fansxAgent.notifyPayResult(result = false, message = res.message, orderNo = order!!.tradeNo)
                }
            } else if (res is NetObjects.RpcError) {
                dismissPaymentDialog()
                fansxAgent.notifyPayResult(result = false, message = res.text, orderNo = order!!.tradeNo)
            }
        } else if (id == NotificationCenter.walletRequestFailed) {
            // The loading state is hidden even when args are empty, and args[0] must be a String
            // or the cast throws.
            hideLoading()
            if (args.isEmpty()) return
            val error = (args[0] as String)
            AndroidUtilities.showErrorToast("failed $error")
        }
    }

    override fun onResume() {
        AndroidUtilities.requestAdjustResize(context, classGuid)

        fansxAgent.getAgentWeb()?.also{
            it.webLifeCycle?.onResume()
        }

        super.onResume()
    }
}
