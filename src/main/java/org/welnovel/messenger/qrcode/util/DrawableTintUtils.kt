package org.welnovel.messenger.qrcode.util

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable

/**
 * Tints drawables with one colour.
 */
object DrawableTintUtils {

    /** A copy of the drawable drawn in the colour. */
    @JvmStatic
    fun tint(drawable: Drawable, color: Int): Drawable {
        val copy = drawable.mutate()
        copy.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        return copy
    }
}
