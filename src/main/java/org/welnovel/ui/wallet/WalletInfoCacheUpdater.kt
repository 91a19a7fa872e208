/*
 * Copies each precision entry and each currency configuration from a WalletMainInfo into the
 * QuoteNumbers maps, then returns the same object unchanged.
 */
package org.welnovel.ui.wallet

import org.welnovel.ui.wallet.model.WalletMainInfo
import org.welnovel.ui.wallet.model.QuoteNumbers

internal object WalletInfoCacheUpdater : (WalletMainInfo) -> WalletMainInfo {
    override fun invoke(it: WalletMainInfo): WalletMainInfo {
        for (precision in it.precision) {
            // A repeated coin_type or currency keeps the last entry seen.
            QuoteNumbers.precisionMap()[precision.coin_type] = precision
        }
        for (currencyConf in it.currency_conf) {
            QuoteNumbers.currencyConfMap()[currencyConf.currency] = currencyConf
        }
        return it
    }
}
