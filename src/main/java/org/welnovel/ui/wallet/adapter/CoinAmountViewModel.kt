/*
 * Holds the observable display state for one selectable coin amount, which is its text plus a
 * background and text color. Each of the last two switches between a normal and a selected theme
 * key. An adapter calls refreshAmountText when it binds a row and updateSelection when the
 * selection changes.
 */
package org.welnovel.ui.wallet.adapter

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import org.welnovel.ui.ActionBar.Theme
import org.welnovel.ui.wallet.view.ShapeFactory
import kotlin.math.roundToInt

class CoinAmountViewModel(val amount: CoinAmount) {

    var amountText = ObservableField<String>("")

    var background = ObservableField<Drawable>(
        ShapeFactory.createBackground(
            Theme.getColor("key_buy_coin_container_bg")
        )
    )

    var textColor =
        ObservableInt(Theme.getColor("key_buy_coin_main_text"))

    var isSelected: Boolean = false

    /**
     * Whole values drop the fraction: a value of 5.0 with prefix "$" shows "$5", while 5.5 shows
     * "$5.5". roundToInt throws on NaN.
     */
    fun refreshAmountText() {
        val value = amount.value
        // whole amounts are shown without a fractional part
        if (value.compareTo(value.roundToInt()) == 0) {
            amountText.set("${amount.prefix}${value.roundToInt()}")
        } else {
            amountText.set("${amount.prefix}${value}")
        }
        // Reapplies the current selection so the colors stay in step after a rebind; this builds a
        // new background drawable on every call.
        updateSelection(isSelected)
    }

    fun updateSelection(selected: Boolean) {
        isSelected = selected
        if (selected) {
            background.set(
                ShapeFactory.createBackground(
                    Theme.getColor("key_buy_coin_container_selected_bg")
                )
            )
            textColor.set(Theme.getColor("key_buy_coin_selected_text"))
        } else {
            background.set(
                ShapeFactory.createBackground(Theme.getColor("key_buy_coin_container_bg"))
            )
            textColor.set(Theme.getColor("key_buy_coin_main_text"))
        }

    }


}
