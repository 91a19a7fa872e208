package org.welnovel.ui.wallet.model

/**
 * The wallet a payment is made from: the coin and what is available in it.
 */
class WalletModel(var coin_type: String = "", var available: String = "")
