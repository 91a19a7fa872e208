/*
 * Builds a full-screen translucent background layer from a layout resource and adds it to the
 * window manager as an overlay window. The view is inflated once at construction. addBgArea then
 * sets the window parameters according to the platform level and attaches the layer with
 * visibility GONE.
 */
package com.jalvivo.mh.webapp_extensions.views.floating_in_sdk.view_in_sdk

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import com.jalvivo.mh.webapp_extensions.R

class FloatContainer_in_sdk(context: Context?) : RelativeLayout(context) {
    val TAG = "FloatContainer"
    private var windowManager: WindowManager? = null
    private lateinit var bgLayout: View

    init {
        init()
    }

    private fun init() {
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        bgLayout = View.inflate(context, R.layout.float_window_bg, null)
    }

    fun addBgArea() {
                val params = WindowManager.LayoutParams()
                params.format = PixelFormat.TRANSLUCENT
                //Full-screen translucent overlay that never takes focus
                params.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        or WindowManager.LayoutParams.FLAG_FULLSCREEN
                        or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                        or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                )
                params.windowAnimations = 0
                params.x = 0
                params.y = 0
                // MATCH_PARENT on both axes, with x and y at zero and no gravity, makes the window
                // cover the whole display.
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.MATCH_PARENT
                params.gravity = Gravity.NO_GRAVITY
                // Android 8.0 (O) and later require TYPE_APPLICATION_OVERLAY for app overlay
                // windows; older levels use TYPE_PHONE.
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= Build.VERSION_CODES.O) {
                    params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    params.type = WindowManager.LayoutParams.TYPE_PHONE
                }
                // From Android 9 (P), SHORT_EDGES lets the layer extend into display cutout areas
                // on the short edges, so it stays truly full screen.
                if (sdkInt >= Build.VERSION_CODES.P) {
                    params.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
                // The isAttachedToWindow check means repeated calls add the layer at most once
                // while it stays attached. Any exception from addView is printed and not rethrown.
                try {
                    bgLayout.setVisibility(GONE)
                    if (!bgLayout.isAttachedToWindow) windowManager?.addView(
                        bgLayout,
                        params
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
    }
}
