/*
 * Maps an ad list to a bindable view visibility: hidden while the list is empty, shown once it has
 * entries.
 */
package org.welnovel.ui.wallet.viewModel

import android.view.View

import androidx.databinding.ObservableInt

import org.welnovel.messenger.ad.AdItem

class AdVisibilityViewModel {

    var visibility = ObservableInt(View.GONE)

    fun updateVisibility(ads: ArrayList<AdItem>) {
        if (ads.isEmpty()) {
            visibility.set(View.GONE)
        }else{
            visibility.set(View.VISIBLE)
        }
    }
}
