/*
 * Caches each precision entry by coin_type and each currency config by currency in the
 * QuoteNumbers maps, then returns the same CoinDetail for further chaining.
 */
package org.welnovel.ui.wallet.model

internal object ConfigCacheLoader : (CoinDetail) -> CoinDetail {
    override fun invoke(it: CoinDetail): CoinDetail {
        for (precision in it.precision) {
            QuoteNumbers.precisionMap().put(precision.coin_type, precision)
        }
        for (currencyConf in it.currency_conf) {
            QuoteNumbers.currencyConfMap().put(currencyConf.currency, currencyConf)
        }
        return it
    }
}
