/*
 * Supplies one wallet address row for data binding: nickname as title, address as subtitle, a
 * marker shown only when selected, and colors and an icon chosen by night mode. Every getter reads
 * Theme.isNightMode() on each call, so results follow the current theme rather than the one at
 * construction.
 */
package org.welnovel.ui.wallet.viewModel

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View

import androidx.databinding.ObservableField

import org.welnovel.messenger.qrcode.util.DrawableTintUtils
import org.welnovel.ui.ActionBar.Theme
import org.welnovel.ui.wallet.model.WalletAddressRes

import tadb.knyvzmmx.frflxcfwv.R

class CurrencyItemViewModel(
        val context: Context,
        val item: WalletAddressRes.WalletAddress,
        val selected: Boolean
) {

    val title = ObservableField("")
    val subtitle = ObservableField("")
    /**
     * Fixed at construction, so a selection change needs a new instance.
     */
    val visibility = if (selected) View.VISIBLE else View.GONE


    init {
        title.set(item.nickname)
        subtitle.set(item.address)
    }


    /**
     * Night mode uses a literal color; day mode reads a resource, as do the background and text
     * getters below.
     */
    fun getHintColor(): Int {
        if (Theme.isNightMode()) {
            return Color.parseColor("#87839F")
        } else {
            return context.resources.getColor(R.color.color787878);
        }
    }

    fun getDividerColor(): Int {
        if (Theme.isNightMode()) {
            return Color.parseColor("#4A4C63");
        } else {
            return Color.parseColor("#E6E6E6");
        }
    }


    fun getBackgroundColor(): Int {
        if (Theme.isNightMode()) {
            return Color.parseColor("#312F4F");
        } else {
            return context.resources.getColor(R.color.colorffffff)
        }
    }

    fun getTextColor(): Int {
        if (Theme.isNightMode()) {
            return context.resources.getColor(R.color.colorffffff)
        }else{
            return context.resources.getColor(R.color.color323232)
        }
    }

    /**
     * Day mode tints the select icon with a fixed color, while night mode returns it untinted.
     */
    fun getIcon(): Drawable {
        if (!Theme.isNightMode()) {
            return DrawableTintUtils.tint(context.resources.getDrawable(R.drawable.icon_dw_currency_select), Color.parseColor("#007EE5"))
        } else {
            return context.resources.getDrawable(R.drawable.icon_dw_currency_select)
        }
    }
}
