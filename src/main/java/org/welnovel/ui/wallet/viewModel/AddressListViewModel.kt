/*
 * Holds the address list adapter for data binding, starting with an empty list; each update builds
 * a fresh adapter from the fragment's parent activity and the shared address view model.
 */
package org.welnovel.ui.wallet.viewModel

import androidx.databinding.ObservableField

import org.welnovel.ui.wallet.WalletFragment
import org.welnovel.ui.wallet.adapter.AddressAdapter
import org.welnovel.ui.wallet.model.WalletAddressRes

class AddressListViewModel(val activity: WalletFragment, val viewModel: AddressViewModel) {

    val adapter = ObservableField<AddressAdapter>()

    init {
        val addresses: ArrayList<WalletAddressRes.WalletAddress> = ArrayList();
        adapter.set(AddressAdapter(activity.getParentActivity(), viewModel, addresses))
    }


    /**
     * Replaces the whole adapter rather than its items, so bound views observe a new object.
     */
    fun setAddresses(address: ArrayList<WalletAddressRes.WalletAddress>) {
        adapter.set(AddressAdapter(activity.getParentActivity(), viewModel, address))
    }


}
