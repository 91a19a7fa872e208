/*
 * Abstract operations a floating view backend provides: attaching and removing a view, sizing it
 * and placing it by gravity and offsets, moving it, and reporting its coordinates.
 */
package com.jalvivo.mh.webapp_extensions.views.floating_in_sdk.view_in_sdk

import android.view.View

abstract class FloatView_in_sdk {
    abstract fun updateXY(xOffset: Int, yOffset: Int)
    abstract fun getX()//get current view floating xy coordinates
            : Int

    abstract fun getY(): Int
    abstract fun addView()
    abstract fun dismiss()
    abstract fun setSize(width: Int?, height: Int?)
    abstract fun setGravity(gravity: Int?, xOffset: Int, yOffset: Int)
    abstract fun setView(view: View?)
}
