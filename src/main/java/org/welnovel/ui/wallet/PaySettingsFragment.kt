package org.welnovel.ui.wallet

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import org.welnovel.messenger.LocaleController
import org.welnovel.tgnet.LoginRequests
import org.welnovel.ui.moment.util.RxTransformers
import org.welnovel.ui.wallet.adapter.PayType
import org.welnovel.ui.wallet.model.ResponseWrapper
import org.welnovel.ui.wallet.model.WalletRequest
import org.welnovel.ui.wallet.view.WalletListViewModel
import tadb.knyvzmmx.frflxcfwv.R

/**
 * The pay settings: the ways to pay that the server offers, each turned on or off here.
 */
class PaySettingsFragment : BaseFragment() {

    val listViewModel = WalletListViewModel()

    override fun createView(context: Context): View {
        actionBar.title = LocaleController.getString("PaySettings", R.string.wallet_pay_settings)
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = listViewModel.adapter
        fragmentView = list
        loadTypes()
        return list
    }

    @SuppressLint("CheckResult")
    private fun loadTypes() {
        val request = LoginRequests.WalletDataRequest().apply {
            header = WalletBuyCoinsV2Fragment.HEADER_PAY_TYPES
            data = WalletRequest(ArrayList()).toJson()
        }
        connection.sendRequest<ResponseWrapper<ArrayList<PayType>>>(request, object : TypeToken<ResponseWrapper<ArrayList<PayType>>>() {}.type)
            .compose(RxTransformers.forRequest())
            .subscribe({ listViewModel.setTypes(it.data.orEmpty()) }) { showAlert(it.message ?: "") }
    }
}
