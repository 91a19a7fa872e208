package org.welnovel.ui.wallet.model

/**
 * 充币和提币
 */
open class CoinActionReq(var action:String = "", var coin_type: String = ""):LangVersionReq()
