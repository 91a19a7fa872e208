package org.welnovel.ui.wallet.view

/**
 * The quick-buy amount chips.
 */
object AmountSelectView {

    /** The chips' look: the coin they buy. */
    class WalletAmountProfile(val coin: String)
}
