/*
 * Unwraps a ResponseWrapper to its data, which may be null.
 */
package org.welnovel.ui.wallet.model

internal object DataExtractor : (ResponseWrapper<CoinDetail>) -> CoinDetail? {
    override fun invoke(it: ResponseWrapper<CoinDetail>) = it.data
}
