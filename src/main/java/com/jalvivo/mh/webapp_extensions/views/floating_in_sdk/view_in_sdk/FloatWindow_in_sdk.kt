package com.jalvivo.mh.webapp_extensions.views.floating_in_sdk.view_in_sdk

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout

/** A floating window that items (a player view) can be put into. */
interface IFloatWindow_in_sdk {
    fun insertFloatingItem(view: View): Boolean
}

/**
 * The floating window over other apps: a container in a FloatPhone_in_sdk overlay window, made by
 * create and reached through get until dismissed.
 */
class FloatWindow_in_sdk private constructor(context: Context) : IFloatWindow_in_sdk {
    val container = FrameLayout(context)
    private val floatView = FloatPhone_in_sdk(context)

    init {
        floatView.setView(container)
    }

    /**
     * Puts the view into the window (taking it from any other parent) and shows the window; without
     * leave to draw over other apps nothing changes.
     */
    override fun insertFloatingItem(view: View): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(container.context)) return false
        if (view.parent === container) return false
        (view.parent as? android.view.ViewGroup)?.removeView(view)
        container.addView(view)
        if (!container.isAttachedToWindow) floatView.addView()
        return true
    }

    fun dismiss() {
        floatView.dismiss()
        instance = null
    }

    companion object {
        private var instance: FloatWindow_in_sdk? = null

        @JvmStatic
        fun create(context: Context): FloatWindow_in_sdk = instance ?: FloatWindow_in_sdk(context).also { instance = it }

        @JvmStatic
        fun get(): IFloatWindow_in_sdk? = instance
    }
}
