package org.welnovel.ui.main

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.ui.ActionBar.Theme

/**
 * The main page's look, shared by its blocks: the backgrounds of a card's upper rows and of its
 * last row (rounded below).
 */
class HomeViewModel {

    val topBackground: Drawable = GradientDrawable().apply {
        setColor(Theme.getColor("key_walletFocusItemBg"))
    }

    val bottomBackground: Drawable = GradientDrawable().apply {
        setColor(Theme.getColor("key_walletFocusItemBg"))
        val r = AndroidUtilities.dp(10f).toFloat()
        cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, r, r, r, r)
    }
}
