package org.welnovel.ui.wallet

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.welnovel.messenger.LocaleController
import org.welnovel.tgnet.LoginRequests
import org.welnovel.ui.moment.util.RxTransformers
import org.welnovel.ui.wallet.model.WalletAddressReq
import org.welnovel.ui.wallet.model.WalletAddressRes
import org.welnovel.ui.wallet.viewModel.AddressListViewModel
import org.welnovel.ui.wallet.viewModel.AddressViewModel
import tadb.knyvzmmx.frflxcfwv.R

/**
 * Withdrawing a coin (argument "coinType"): the saved addresses to send it to, the one in use marked.
 */
class WalletFragment : BaseFragment() {

    val addressViewModel = AddressViewModel()
    lateinit var addresses: AddressListViewModel

    override fun createView(context: Context): View {
        val coinType = arguments?.getString("coinType", "") ?: ""
        actionBar.title = coinType + " " + LocaleController.getString("withdraw", R.string.wallet_withdraw)
        addresses = AddressListViewModel(this, addressViewModel)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = addresses.adapter.get()
        addresses.adapter.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                list.adapter = addresses.adapter.get()
            }
        })
        addressViewModel.keyword?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                list.adapter?.notifyDataSetChanged()
            }
        })
        layout.addView(list)
        fragmentView = layout
        loadAddresses(coinType)
        return layout
    }

    @SuppressLint("CheckResult")
    private fun loadAddresses(coinType: String) {
        val request = LoginRequests.WalletDataRequest().apply {
            header = HEADER_ADDRESSES
            data = WalletAddressReq(coinType).toJson()
        }
        connection.sendRequest(request, WalletAddressRes::class.java)
            .compose(RxTransformers.forRequest())
            .subscribe({ addresses.setAddresses(it.address) }) { showAlert(it.message ?: "") }
    }

    companion object {
        const val HEADER_ADDRESSES = 5
    }
}
