package org.welnovel.ui.wallet.viewModel

import androidx.databinding.ObservableField
import org.welnovel.ui.wallet.model.WalletAddressRes

/**
 * The withdrawal address being entered: the keyword that marks a saved address, and the one picked.
 */
class AddressViewModel {

    val keyword: ObservableField<String>? = ObservableField("")
    val picked = ObservableField<WalletAddressRes.WalletAddress>()

    fun pick(address: WalletAddressRes.WalletAddress) {
        picked.set(address)
        keyword?.set(address.address)
    }
}
