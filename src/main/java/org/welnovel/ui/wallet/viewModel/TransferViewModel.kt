package org.welnovel.ui.wallet.viewModel

import android.os.Bundle
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import org.welnovel.messenger.LocaleController
import org.welnovel.ui.ActionBar.BaseFragment
import org.welnovel.ui.wallet.WalletFragment
import org.welnovel.ui.wallet.model.CoinSymbol
import org.welnovel.ui.wallet.model.QuoteNumbers
import tadb.knyvzmmx.frflxcfwv.R
import java.math.BigDecimal

/**
 * Sending a coin: the amount (at most the balance), whom to (exchanging it, or paying a user) and
 * the address, typed or picked among the saved ones. The page that sends it (with the payment step)
 * is the listener: it takes the confirmed transfer.
 */
class TransferViewModel(val host: BaseFragment, coin: CoinSymbol, balance: String) {

    interface Listener {
        fun onConfirm(amount: BigDecimal, address: String)
    }

    var listener: Listener? = null

    val amount = ObservableField("")
    val confirmEnable = ObservableBoolean(false)
    @get:JvmName("getIsEmptyAddress")
    val isEmptyAddress = ObservableBoolean(true)
    val currentSelectedBalance = ObservableField(balance)
    val currentCoin = ObservableField(coin)
    val showSelectTransforAccount = ObservableBoolean(true)
    val currentSelectedTransfarTo = ObservableField(0)
    val currentWalletAddressString = ObservableField("")
    val showError = ObservableBoolean(false)
    val showNoPOC = ObservableBoolean(false)
    val errorText = ObservableField("")
    val needShowSelectAddress = ObservableBoolean(true)

    init {
        amount.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                check()
            }
        })
        currentWalletAddressString.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                isEmptyAddress.set(currentWalletAddressString.get().isNullOrBlank())
                check()
            }
        })
    }

    private fun check() {
        val value = QuoteNumbers.parseNumber(amount.get())
        val over = value > QuoteNumbers.parseNumber(currentSelectedBalance.get())
        showError.set(over)
        errorText.set(if (over) LocaleController.getString("TransferOverBalance", R.string.wallet_transfer_over_balance) else "")
        confirmEnable.set(value.signum() > 0 && !over && !isEmptyAddress.get())
    }

    fun onSelectTargetClick() {
        currentSelectedTransfarTo.set(if (currentSelectedTransfarTo.get() == 0) 1 else 0)
    }

    fun onSelectAccountClick() {
    }

    fun onRightContainerClick() {
    }

    fun onSelectAddressClick() {
        val page = WalletFragment()
        page.arguments = Bundle().apply { putString("coinType", currentCoin.get()?.symbol) }
        page.addressViewModel.keyword?.set(currentWalletAddressString.get())
        page.addressViewModel.picked.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val picked = page.addressViewModel.picked.get() ?: return
                currentWalletAddressString.set(picked.address)
                page.finishFragment()
            }
        })
        host.presentFragment(page)
    }

    fun onMaxClick() {
        amount.set(currentSelectedBalance.get())
    }

    fun onConfirmClick() {
        if (confirmEnable.get()) {
            listener?.onConfirm(QuoteNumbers.parseNumber(amount.get()), currentWalletAddressString.get() ?: "")
        }
    }
}
