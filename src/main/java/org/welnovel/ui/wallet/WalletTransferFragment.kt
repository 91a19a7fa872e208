package org.welnovel.ui.wallet

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.databinding.InverseBindingListener
import androidx.databinding.Observable
import androidx.databinding.adapters.TextViewBindingAdapter
import com.web.browser.view.main.ScanActivity
import java.math.BigDecimal
import java.security.Signature
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.messenger.LocaleController
import org.welnovel.messenger.WithdrawData
import org.welnovel.messenger.databinding.WalletTransferBinding
import org.welnovel.messenger.wallet.WalletController
import org.welnovel.tgnet.LoginRequests
import org.welnovel.ui.ActionBar.ActionBar
import org.welnovel.ui.components.WalletBottomSheetDialog
import org.welnovel.ui.moment.util.RxTransformers
import org.welnovel.ui.transaction.TransactionSuccessFragment
import org.welnovel.ui.transfer.TransferView
import org.welnovel.ui.wallet.model.CoinSymbol
import org.welnovel.ui.wallet.model.PayConfigReq
import org.welnovel.ui.wallet.model.PayConfigRes
import org.welnovel.ui.wallet.model.QuoteNumbers
import org.welnovel.ui.wallet.model.WalletWithdrawModel
import org.welnovel.ui.wallet.theme.TransferProfile
import org.welnovel.ui.wallet.viewModel.TransferViewModel
import tadb.knyvzmmx.frflxcfwv.R

/**
 * Sending a coin out of the wallet (arguments "coinType" and "balance"): the amount, the address
 * (typed, picked among the saved ones or scanned) and, once confirmed, the payment password on the
 * wallet's payment sheet. The server moves the amount from the balance; the success page follows.
 */
class WalletTransferFragment : BaseFragment(), TransferViewModel.Listener {

    private lateinit var viewModel: TransferViewModel
    private lateinit var binding: WalletTransferBinding

    override fun createView(context: Context): View {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back)
        actionBar.setActionBarMenuOnItemClickListener(object : ActionBar.ActionBarMenuOnItemClick() {
            override fun onItemClick(id: Int) {
                if (id == -1) {
                    finishFragment()
                } else if (id == ITEM_SCAN) {
                    parentActivity?.startActivityForResult(Intent(context, ScanActivity::class.java), REQUEST_SCAN)
                }
            }
        })
        actionBar.createMenu().addItem(ITEM_SCAN, LocaleController.getString("Scan", R.string.wallet_transfer_scan))
        binding = WalletTransferBinding.inflate(LayoutInflater.from(context), null, false)
        viewModel = TransferViewModel(this, CoinSymbol(), "")
        viewModel.listener = this
        setCoin(arguments.getString("coinType", ""), arguments.getString("balance", "0"))
        binding.viewModel = viewModel
        val address = binding.root.findViewById<EditText>(R.id.transfer_address)!!
        TextViewBindingAdapter.setTextWatcher(address, null, null, null, InverseBindingListener {
            viewModel.currentWalletAddressString.set(address.text.toString())
        })
        viewModel.currentWalletAddressString.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                TextViewBindingAdapter.setText(address, viewModel.currentWalletAddressString.get())
            }
        })
        fragmentView = binding.root
        return fragmentView
    }

    private fun setCoin(coin: String, balance: String) {
        actionBar.title = coin + " " + LocaleController.getString("withdraw", R.string.wallet_withdraw)
        binding.profile = TransferProfile(context, coin)
        viewModel.currentCoin.set(CoinSymbol().apply { symbol = coin })
        viewModel.currentSelectedBalance.set(balance)
        viewModel.amount.set("")
    }

    /** A scanned address fills the field. */
    override fun onActivityResultFragment(requestCode: Int, resultCode: Int, data: Intent?) {
        val scanned = data?.getStringExtra("data")
        if (requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK && scanned != null) {
            viewModel.currentWalletAddressString.set(scanned)
        }
    }

    /** Asks which ways to pay the server allows; with the password, the payment sheet opens. */
    @SuppressLint("CheckResult")
    override fun onConfirm(amount: BigDecimal, address: String) {
        val request = WalletWithdrawModel.Request(viewModel.currentCoin.get()?.symbol ?: "", address, amount.toPlainString())
        showProgress()
        connection.sendRequest(LoginRequests.WalletDataRequest().apply {
            header = WalletController.HEADER_PAY_CONFIG
            data = PayConfigReq("withdraw", request.coin_type, request.amount).toJson()
        }, PayConfigRes::class.java)
            .compose(RxTransformers.forRequest())
            .subscribe({ config ->
                hideLoading()
                setPayConfig(config)
                if (config.isSupported(getPayType())) showSheet(request, config) else handleUnsupportedPay()
            }) {
                hideLoading()
                showAlert(it.message ?: "")
            }
    }

    private fun showSheet(request: WalletWithdrawModel.Request, config: PayConfigRes) {
        val sheet = WalletBottomSheetDialog(context, this)
        sheet.setDelegate(object : TransferView.Delegate {
            override fun onDismiss() {
                sheet.dismiss()
            }

            override fun onPayTypeChosen(payType: String, signature: Signature?, isPayByBalance: Boolean) {
                requestExchangePublicKey {
                    val key = it.firstOrNull() as? ExchangePublicKeyData
                    if (key == null) {
                        sheet.hideProgress()
                    } else {
                        request.pwd = encryptPassword(sheet.getCurrentText() ?: "", key)
                        request.pubkeyid = key.getKeyId()
                        send(sheet, request)
                    }
                }
            }
        })
        sheet.show()
        sheet.showWithdraw(null, request.amount, request, config)
    }

    /**
     * Sends the withdrawal. A wrong password leaves the sheet for another try; any other error
     * closes it and says why; done, the wallet is refreshed and the success page replaces this one.
     */
    @SuppressLint("CheckResult")
    private fun send(sheet: WalletBottomSheetDialog, request: WalletWithdrawModel.Request) {
        connection.sendRequest(LoginRequests.WalletDataRequest().apply {
            header = HEADER_WITHDRAW
            data = request.toJson()
        }, WithdrawData::class.java)
            .compose(RxTransformers.forRequest())
            .subscribe({
                sheet.dismiss()
                QuoteNumbers.refresh(currentAccount, {}, {}, {}, {})
                presentFragment(TransactionSuccessFragment())
                finishFragment()
            }) {
                if ((it as? WalletConnection.WalletError)?.code == WRONG_PASSWORD) {
                    sheet.hideProgress()
                    AndroidUtilities.showToast(it.message)
                } else {
                    sheet.dismiss()
                    showAlert(it.message ?: "")
                }
            }
    }

    companion object {
        const val HEADER_WITHDRAW = 12
        const val ITEM_SCAN = 1
        const val REQUEST_SCAN = 110
        const val WRONG_PASSWORD = 100010
    }
}
