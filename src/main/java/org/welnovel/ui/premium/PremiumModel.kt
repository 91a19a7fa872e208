package org.welnovel.ui.premium

/**
 * A premium plan on sale: its name and price.
 */
class PremiumModel(var title: String = "", var price: String = "", var currency: String = "")
