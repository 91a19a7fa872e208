package org.welnovel.ui.wallet

import android.content.Context
import android.graphics.drawable.Drawable
import org.welnovel.ui.ActionBar.Theme
import tadb.knyvzmmx.frflxcfwv.R

/**
 * How the wallet's coin rows look.
 */
object WalletStyle {

    /** A coin row's colours, and its mark for a followed coin and for another. */
    class WalletProfile(context: Context) {
        val textColor = Theme.getColor("key_walletAssetDetailText")
        val dividerColor = Theme.getColor("key_walletAssetDetailDivider")
        val backgroundColor = Theme.getColor("key_walletFocusItemBg")
        val focusedDrawable: Drawable = context.resources.getDrawable(R.drawable.icon_coin_focused, null)
        val normalDrawable: Drawable = context.resources.getDrawable(R.drawable.icon_coin_normal, null)
    }
}
