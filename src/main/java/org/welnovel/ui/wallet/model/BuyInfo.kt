/*
 * Serializable purchase details; every field has a default, so a no-argument construction works.
 */
package org.welnovel.ui.wallet.model

import java.io.Serializable

data class BuyInfo(
        var orderNum: String = "",
        var origin: String = "",
        var needOpenOrderList: Boolean = false
) : Serializable
