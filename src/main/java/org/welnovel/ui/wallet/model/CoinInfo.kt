package org.welnovel.ui.wallet.model

/**
 * One choice in the currency and coin picker: its name.
 */
data class CoinInfo(var coin_name: String = "")
