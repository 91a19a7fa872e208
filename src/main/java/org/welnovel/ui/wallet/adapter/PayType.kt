package org.welnovel.ui.wallet.adapter

/**
 * A way to pay: its name, a short label, its colour (a colour text or a Theme key), what it is,
 * and whether it can be used now.
 */
data class PayType(
    var name: String = "",
    var label: String = "",
    var color: String = "",
    var description: String = "",
    var subtitle: String = "",
    var enabled: Boolean = true
)
