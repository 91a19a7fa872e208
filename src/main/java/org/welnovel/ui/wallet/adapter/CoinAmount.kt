package org.welnovel.ui.wallet.adapter

/**
 * A quick-buy amount: its value and the currency sign shown before it.
 */
data class CoinAmount(val value: Double, val prefix: String)
