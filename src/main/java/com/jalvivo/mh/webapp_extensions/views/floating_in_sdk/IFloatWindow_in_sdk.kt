package com.jalvivo.mh.webapp_extensions.views.floating_in_sdk

import android.view.View

/**
 * Base for the floating window; dismiss is internal, so only code in this module can hide it.
 */
abstract class IFloatWindow_in_sdk {
    //Display floating window
    abstract fun show()

    //Hide floating windows
    internal abstract fun dismiss()

    //Whether the floating window is displayed
    abstract val isShowing: Boolean

    //Update floating window x y coordinates
    abstract fun updateXY(x: Int, y: Int)

    //Add player view to floating window
    abstract fun insertFloatingItem(player: View?): Boolean
}
