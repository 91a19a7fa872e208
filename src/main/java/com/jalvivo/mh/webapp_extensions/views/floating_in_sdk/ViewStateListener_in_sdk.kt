package com.jalvivo.mh.webapp_extensions.views.floating_in_sdk

/**
 * Callbacks for window lifecycle, position changes, move animation and clicks.
 */
open interface ViewStateListener_in_sdk {
    fun onPositionUpdate(
        x: Int,//X coordinate of floating window
        y: Int//Y coordinate of floating window
    )

    fun onShow()
    fun onDismiss()
    fun onMoveAnimStart()
    fun onMoveAnimEnd()
    fun onClick(isControlLayoutShow: Boolean)
}
