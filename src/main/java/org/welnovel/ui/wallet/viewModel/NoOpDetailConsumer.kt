/*
 * Detail consumer that ignores every CoinDetail it is given.
 */
package org.welnovel.ui.wallet.viewModel

import org.welnovel.ui.wallet.model.CoinDetail

object NoOpDetailConsumer : (CoinDetail) -> Unit {

    override fun invoke(data: CoinDetail) {
    }
}
