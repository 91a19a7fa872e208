/*
 * Presents wallet payment flows in a bottom sheet whose whole content is a TransferView. The view
 * is built in init, so every method can forward to it right after construction. Each show… method
 * hands its request data and a WalletCallback to the view, which renders that flow. Input state,
 * such as the current text and the progress indicator, is read and changed through the view's
 * InputView.
 */
package org.welnovel.ui.components

import android.content.Context
import android.os.Build

import androidx.annotation.RequiresApi

import com.google.android.material.bottomsheet.BottomSheetDialog

import org.welnovel.messenger.pwdRp.PasswordPayment
import org.welnovel.tgnet.NetObjects
import org.welnovel.ui.ActionBar.BaseFragment
import org.welnovel.ui.fans.FansOrder
import org.welnovel.ui.myviews.InputView
import org.welnovel.ui.premium.PremiumModel
import org.welnovel.ui.redpacket.jsondata.RedPacketData
import org.welnovel.ui.transfer.TransferView
import org.welnovel.ui.wallet.model.CoinSymbol
import org.welnovel.ui.wallet.model.WalletCallback
import org.welnovel.ui.wallet.model.WalletModel
import org.welnovel.ui.wallet.model.WalletTransferModel
import org.welnovel.ui.wallet.model.WalletWithdrawModel

import tadb.knyvzmmx.frflxcfwv.R

class WalletBottomSheetDialog(context: Context, private val parentFragment: BaseFragment) :
    BottomSheetDialog(context, R.style.BottomDialogStyle) {

    /**
     * Nullable, so each forwarding call uses a safe call and does nothing if the view is null.
     */
    private var contentView: TransferView? = null

    init {
        contentView = TransferView(context, parentFragment)
        // The view is attached at once, so the dialog needs no further setup before show().
        setContentView(contentView!!)
    }

    fun hideProgress() {
        contentView?.let {
            it.getInputView()?.hideProgress()
        }
    }

    /**
     * Annotated for API 23 and above, so callers on lower levels must guard this call.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun reload() {
        contentView?.let {
            it.reload()
        }
    }

    fun getCurrentText(): String? {
        contentView?.let {
            // Returns null when the view has no input view or the input gives no text.
            return it.getInputView()?.getText()
        }
        return null
    }

    fun getInputView(): InputView? {
        return contentView?.getInputView()
    }

    fun setLoadingVisible(loadingVisible: Boolean) {
        contentView?.setLoadingVisible(loadingVisible)
    }

    fun setDelegate(delegate: TransferView.Delegate) {
        contentView?.setDelegate(delegate)
    }

    fun showError( err: String) {
        // The dialog's own context is passed along with the message.
        contentView?.showError(context, "", err)
    }

    fun showOrder(
        order: FansOrder,
        callback: WalletCallback?
    ) {
        contentView?.showOrder(order, callback)
    }

    fun showTransfer(
        transfer: WalletTransferModel.Request?,
        wallet: WalletModel?,
        callback: WalletCallback?
    ) {
        contentView?.showTransfer(transfer, wallet, callback)
    }

    fun showPremium(premium: PremiumModel?, callback: WalletCallback?) {
        contentView?.showPremium(premium, callback)
    }

    fun showPasswordPayment(
        passwordPayment: PasswordPayment?,
        callback: WalletCallback?
    ) {
        contentView?.showPasswordPayment(passwordPayment, callback)
    }

    fun showRedPacket(redPacket: RedPacketData?, callback: WalletCallback?) {
        contentView?.showRedPacket(redPacket, callback)
    }

    fun showExchange(
        toProfile: NetObjects.UserProfile?,
        fromAmount: String,
        toCoin: CoinSymbol?,
        callback: WalletCallback?
    ) {
        contentView?.showExchange(toProfile, fromAmount, toCoin, callback)
    }

    fun showWithdraw(
        toProfile: NetObjects.UserProfile?,
        amount: String,
        withdrawRequest: WalletWithdrawModel.Request?,
        callback: WalletCallback?
    ) {
        contentView?.showWithdraw(toProfile, amount, withdrawRequest, callback)
    }

    override fun show() {
        // Adds nothing to the base show().
        super.show()
    }
}
