/*
 * Implements the floating view on top of the platform WindowManager. One LayoutParams object holds
 * size, gravity and position, and addView attaches the held view with it as an overlay window.
 * setView, setSize and setGravity only change the held fields, while updateXY moves the attached
 * window by rewriting x and y and calling updateViewLayout. The isRemove flag, set on dismiss or
 * on a failed add, makes updateXY do nothing. mX and mY keep the last coordinates for getX and
 * getY.
 */
package com.jalvivo.mh.webapp_extensions.views.floating_in_sdk.view_in_sdk

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.view.WindowManager.LayoutParams
import android.view.animation.AccelerateDecelerateInterpolator

class FloatPhone_in_sdk(context: Context?) : FloatView_in_sdk() {
    private var mContext: Context?= null
    private var mWindowManager: WindowManager? = null
    private var windowManagerForSubView: WindowManager? = null
    private var mLayoutParams: LayoutParams? = null
    private var mView: View? = null
    private var mX = 0
    private var mY = 0
    private val interpolator = AccelerateDecelerateInterpolator()
    private var isRemove //set on dismiss, blocks further position updates
            = false

    init {
        mContext = context
        mWindowManager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManagerForSubView=mContext?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        mLayoutParams = LayoutParams()
        mLayoutParams?.format = PixelFormat.TRANSPARENT
        //Floating window that does not take focus or block touches outside it
        mLayoutParams?.flags = LayoutParams.FLAG_NOT_FOCUSABLE or
                LayoutParams.FLAG_NOT_TOUCH_MODAL or
                LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                LayoutParams.FLAG_ALT_FOCUSABLE_IM
        mLayoutParams?.windowAnimations = 0
    }

    override fun addView() {
        val sdkInt = Build.VERSION.SDK_INT
        // The window type is chosen each time addView runs rather than in init; O and later need
        // TYPE_APPLICATION_OVERLAY.
        mLayoutParams?.type =
            if (sdkInt >= Build.VERSION_CODES.O) LayoutParams.TYPE_APPLICATION_OVERLAY else LayoutParams.TYPE_PHONE
        try {
            // setView must come first; if the add throws, it is logged and isRemove is set so
            // position updates are dropped.
            mWindowManager?.addView(mView, mLayoutParams)
            isRemove = false
        } catch (throwable: Exception) {
            throwable.printStackTrace()
            isRemove = true
        }
    }

    override fun dismiss() {
                isRemove = true
                // Removal happens only for an attached view, so a dismiss before addView, or a
                // second dismiss, skips removeViewImmediate.
                if (mView?.isAttachedToWindow == true) {
                    mWindowManager?.removeViewImmediate(mView)
                }
    }

    override fun updateXY(x: Int, y: Int) {
        if (isRemove) {
            return
        }
        // The coordinates go into both the params and the mirrored fields, so getX and getY report
        // the values last sent to the window manager.
        mX = x
        mLayoutParams?.x = x
        mY = y
        mLayoutParams?.y = y
        mWindowManager?.updateViewLayout(mView, mLayoutParams)
    }

    override fun setSize(width: Int?, height: Int?) {
        mLayoutParams?.width = width!!
        mLayoutParams?.height = height!!
    }

    override fun setGravity(gravity: Int?, xOffset: Int, yOffset: Int) {
        mLayoutParams?.gravity = gravity!!
        mLayoutParams?.x = xOffset
        mX = xOffset
        mLayoutParams?.y = yOffset
        mY = yOffset
    }

    override fun setView(view: View?) {
        mView = view
    }

    override fun getX(): Int = mX

    override fun getY(): Int = mY
}
