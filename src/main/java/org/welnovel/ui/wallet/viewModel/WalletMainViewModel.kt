/*
 * Drives the wallet's focused-coin list on the main screen. It owns the list adapter, tracks the
 * empty and expanded state for binding, and opens the coin list, settings and asset detail screens
 * through the activity. New lists go through updateList, and single-coin updates go through
 * refreshCoinDetail.
 */
package org.welnovel.ui.wallet.viewModel

import android.os.Bundle

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import org.welnovel.messenger.AndroidUtilities
import org.welnovel.ui.main.HomeViewModel
import org.welnovel.ui.ptactivities.MainActivity_V2
import org.welnovel.ui.wallet.AssetDetailActivity
import org.welnovel.ui.wallet.CoinListFragment
import org.welnovel.ui.wallet.WalletHost
import org.welnovel.ui.wallet.adapter.WalletFocusAdapter
import org.welnovel.ui.wallet.model.CoinDetail

class WalletMainViewModel(val activity: MainActivity_V2, val profile: HomeViewModel) {

    val expanded = ObservableBoolean(true)
    val empty = ObservableBoolean(true)

    /**
     * Starts with an empty list and receives this view model.
     */
    val adapter = ObservableField<WalletFocusAdapter>(WalletFocusAdapter(activity.getParentActivity(), profile, ArrayList<CoinDetail.CoinInfo>(), this))

    fun openCoinList() {
        activity.presentFragment(CoinListFragment())
    }

    fun openSettings() {
        activity.presentFragment(WalletHost())
    }

    fun toggleExpanded() {
        expanded.set(!expanded.get())

    }

    fun openCoinDetail(balance: CoinDetail.CoinInfo) {
        val args = Bundle()
        args.putString("coinType", balance.coin)
        // Asset detail receives the coin type and a focused flag set to true.
        args.putBoolean("focused", true)
        val fragment = AssetDetailActivity()
        fragment.setArguments(args)
        activity.presentFragment(fragment)
    }

    fun refreshCoinDetail(coinType: String, detail: CoinDetail.CoinInfo) {

        // This is posted to the UI thread, whereas updateList touches the adapter on the calling
        // thread.
        AndroidUtilities.runOnUIThread {
            adapter.get()?.updateItem(coinType, detail)
        }
    }

    fun updateList(list: ArrayList<CoinDetail.CoinInfo>) {
        empty.set(list.isEmpty())
        adapter.get()?.replaceItems(list)

    }

}
