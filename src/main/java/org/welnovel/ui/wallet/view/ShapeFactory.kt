package org.welnovel.ui.wallet.view

import android.graphics.drawable.GradientDrawable
import org.welnovel.messenger.AndroidUtilities

/**
 * The wallet's rounded backgrounds.
 */
object ShapeFactory {

    @JvmStatic
    fun createBackground(color: Int): GradientDrawable = GradientDrawable().apply {
        setColor(color)
        cornerRadius = AndroidUtilities.dp(6f).toFloat()
    }
}
