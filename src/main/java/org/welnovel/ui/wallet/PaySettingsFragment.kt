package org.welnovel.ui.wallet

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.welnovel.messenger.LocaleController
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
        WalletBuyCoinsV2Fragment.requestPayTypes(connection).subscribe({ listViewModel.setTypes(it.data.orEmpty()) }) { showAlert(it.message ?: "") }
    }
}
