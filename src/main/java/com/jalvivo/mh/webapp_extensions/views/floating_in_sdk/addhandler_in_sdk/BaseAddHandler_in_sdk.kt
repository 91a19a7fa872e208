/*
 * Passes an object along a chain of handlers that each try to put it into the floating window; the
 * first handler whose add returns true stops the chain.
 */
package com.jalvivo.mh.webapp_extensions.views.floating_in_sdk.addhandler_in_sdk

import android.view.View
import com.jalvivo.mh.webapp_extensions.views.floating_in_sdk.view_in_sdk.FloatWindow_in_sdk

abstract class BaseAddHandler_in_sdk() {
    private var nextHandler: BaseAddHandler_in_sdk? = null
    fun handlerAddPlayerView(obj: Any?): Boolean {
        return if (obj == null) {
            false
        } else {
            // The next handler runs only when this add returns false; with no next handler the
            // chain ends with false.
            add(obj) || nextHandler?.handlerAddPlayerView(obj) == true
        }
    }

    //Inserts the view into the floating window; false only when the window rejects it
    fun insertList(view: View?): Boolean {
        if (view != null) {
            if (FloatWindow_in_sdk.get() != null) {
                val floatWindow = FloatWindow_in_sdk.get()
                val b = floatWindow?.insertFloatingItem(view)
                if (b == false) return false
            }
        }
        return true
    }

    open protected abstract fun add(obj: Any): Boolean
    fun setNextHandler(next: BaseAddHandler_in_sdk) {
        nextHandler = next
    }


}
