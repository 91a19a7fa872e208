/*
 * Handles only View objects by inserting them into the floating window; other objects return
 * false.
 */
package com.jalvivo.mh.webapp_extensions.views.floating_in_sdk.addhandler_in_sdk

import android.view.View

class PlayerViewHandler : BaseAddHandler_in_sdk() {
    override fun add(obj: Any): Boolean {
        return if (obj is View) {
            insertList(obj)
        } else false
    }
}
