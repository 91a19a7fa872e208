package org.welnovel.ui.transfer

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.RequiresApi
import java.security.Signature
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.messenger.LocaleController
import org.welnovel.messenger.pwdRp.PasswordPayment
import org.welnovel.tgnet.NetObjects
import org.welnovel.ui.ActionBar.BaseFragment
import org.welnovel.ui.ActionBar.Theme
import org.welnovel.ui.components.LayoutHelper
import org.welnovel.ui.fans.FansOrder
import org.welnovel.ui.myviews.InputView
import org.welnovel.ui.premium.PremiumModel
import org.welnovel.ui.ptcells.PaymentOptionCell
import org.welnovel.ui.redpacket.jsondata.RedPacketData
import org.welnovel.ui.wallet.model.CoinSymbol
import org.welnovel.ui.wallet.model.WalletCallback
import org.welnovel.ui.wallet.model.WalletModel
import org.welnovel.ui.wallet.model.WalletTransferModel
import org.welnovel.ui.wallet.model.WalletWithdrawModel
import tadb.knyvzmmx.frflxcfwv.R

/**
 * The payment sheet's content: what is paid (an order, a transfer, premium, a password payment,
 * a red packet, an exchange or a withdrawal), how it is paid, and the payment password. A complete
 * password reports the chosen pay type to the delegate.
 */
class TransferView(context: Context, fragment: BaseFragment) : FrameLayout(context) {

    interface Delegate {
        fun onDismiss()
        fun onPayTypeChosen(payType: String, signature: Signature?, isPayByBalance: Boolean)
    }

    private val titleView = TextView(context)
    private val amountView = TextView(context)
    private val detailView = TextView(context)
    private val errorView = TextView(context)
    private val payWayCell = PaymentOptionCell(context)
    private val inputView = InputView(context)
    private val loadingView = ProgressBar(context)
    private var delegate: Delegate? = null
    private var callback: WalletCallback? = null

    /** The way to pay: the password, the only one the sheet takes itself. */
    private val payType = "pwdpay"

    init {
        setBackgroundColor(Theme.getColor("fragmentWhiteBackground"))
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.gravity = Gravity.CENTER_HORIZONTAL
        val close = ImageView(context)
        close.setImageResource(R.drawable.close)
        close.setOnClickListener { delegate?.onDismiss() }
        content.addView(close, LayoutHelper.createLinear(48, 48, Gravity.START, 0, 0, 0, 0))
        for (view in listOf(titleView, amountView, detailView)) {
            view.gravity = Gravity.CENTER
            view.setTextColor(Theme.getColor("key_day323232_nightffffff"))
            content.addView(view, LayoutHelper.createLinear(-1, -2, Gravity.CENTER, 16, 4, 16, 4))
        }
        amountView.textSize = 28f
        payWayCell.showName(LocaleController.getString("WalletPayWay", R.string.WalletPayWay))
            .showDescription(LocaleController.getString("WalletPayWayPassword", R.string.WalletPayWayPassword))
            .setTopDividerVisible(true)
        content.addView(payWayCell, LayoutHelper.createLinear(-1, 48, Gravity.CENTER, 0, 12, 0, 0))
        val hint = TextView(context)
        hint.text = LocaleController.getString("WalletPayPassword", R.string.WalletPayPassword)
        content.addView(hint, LayoutHelper.createLinear(-2, -2, Gravity.CENTER, 16, 12, 16, 4))
        content.addView(inputView, LayoutHelper.createLinear(-1, 48, Gravity.CENTER, 32, 4, 32, 4))
        errorView.setTextColor(Color.RED)
        errorView.visibility = GONE
        content.addView(errorView, LayoutHelper.createLinear(-2, -2, Gravity.CENTER, 16, 4, 16, 16))
        addView(content)
        loadingView.visibility = GONE
        addView(loadingView, LayoutHelper.createFrame(48, 48, Gravity.CENTER))
        inputView.onComplete = { delegate?.onPayTypeChosen(payType, null, true) }
    }

    fun getInputView(): InputView? = inputView

    /** Back to a fresh sheet: no error, no progress, no password. */
    @RequiresApi(Build.VERSION_CODES.M)
    fun reload() {
        errorView.visibility = GONE
        setLoadingVisible(false)
        inputView.hideProgress()
    }

    fun setLoadingVisible(loadingVisible: Boolean) {
        loadingView.visibility = if (loadingVisible) VISIBLE else GONE
    }

    fun setDelegate(delegate: Delegate) {
        this.delegate = delegate
    }

    fun showError(context: Context, title: String, message: String) {
        errorView.text = if (title.isEmpty()) message else "$title: $message"
        errorView.visibility = VISIBLE
        inputView.hideProgress()
    }

    private fun show(title: String, amount: String, detail: String, callback: WalletCallback?) {
        this.callback = callback
        errorView.visibility = GONE
        inputView.hideProgress()
        titleView.text = title
        amountView.text = amount
        detailView.text = detail
        detailView.visibility = if (detail.isEmpty()) GONE else VISIBLE
        payWayCell.visibility = if (callback == null || callback.isSupported(payType)) VISIBLE else GONE
    }

    private fun string(key: String, res: Int, vararg args: Any?) = String.format(LocaleController.getString(key, res), *args)

    fun showOrder(order: FansOrder, callback: WalletCallback?) =
        show(string("WalletPayOrder", R.string.WalletPayOrder, order.tradeNo), "${order.amount} ${order.currency}", "", callback)

    fun showTransfer(transfer: WalletTransferModel.Request?, wallet: WalletModel?, callback: WalletCallback?) =
        show(string("WalletPayTransfer", R.string.WalletPayTransfer, transfer?.to_name ?: ""),
            "${transfer?.amount ?: ""} ${transfer?.coin_type ?: ""}", wallet?.let { "${it.available} ${it.coin_type}" } ?: "", callback)

    fun showPremium(premium: PremiumModel?, callback: WalletCallback?) =
        show(string("WalletPayPremium", R.string.WalletPayPremium, premium?.title ?: ""), "${premium?.price ?: ""} ${premium?.currency ?: ""}", "", callback)

    fun showPasswordPayment(passwordPayment: PasswordPayment?, callback: WalletCallback?) =
        show(passwordPayment?.title ?: "", "${passwordPayment?.amount ?: ""} ${passwordPayment?.currency ?: ""}", "", callback)

    fun showRedPacket(redPacket: RedPacketData?, callback: WalletCallback?) =
        show(string("WalletPayRedPacket", R.string.WalletPayRedPacket, redPacket?.count ?: 0), "${redPacket?.amount ?: ""} ${redPacket?.coin_type ?: ""}", "", callback)

    fun showExchange(toProfile: NetObjects.UserProfile?, fromAmount: String, toCoin: CoinSymbol?, callback: WalletCallback?) =
        show(string("WalletPayExchange", R.string.WalletPayExchange, toCoin?.symbol ?: ""), fromAmount, name(toProfile), callback)

    fun showWithdraw(toProfile: NetObjects.UserProfile?, amount: String, withdrawRequest: WalletWithdrawModel.Request?, callback: WalletCallback?) =
        show(string("WalletPayWithdraw", R.string.WalletPayWithdraw, withdrawRequest?.address ?: ""),
            "$amount ${withdrawRequest?.coin_type ?: ""}", name(toProfile), callback)

    private fun name(user: NetObjects.UserProfile?) = listOfNotNull(user?.first_name, user?.last_name).joinToString(" ")
}
