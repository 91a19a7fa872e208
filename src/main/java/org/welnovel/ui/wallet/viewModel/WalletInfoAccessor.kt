/*
 * Static helper, callable from Java, that returns the info entry of a WalletControl at the given
 * index.
 */
package org.welnovel.ui.wallet.viewModel

import org.welnovel.ui.wallet.model.CoinDetail

object WalletInfoAccessor {

    /**
     * Return information for index of walletControl
     */
    @JvmStatic
    fun getInfoItem(walletControl: CoinDetail.WalletControl, index: Int, name: String): Any {
        return walletControl.info[index]
    }

}
