/*
 * Builds the overlay content for one user-guidance step: a styled view pinned to the bottom, plus
 * one circular spotlight over a target view. createViewObject fills in the styled view and the
 * spotlight bounds only for step 1. Any other step gives a null view and layout, and a spotlight
 * with no bounds. Taps on the spotlight are passed to the highlight callback.
 */
package org.welnovel.ui.userguidance

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.jvm.JvmStatic
import org.welnovel.ui.components.ActionCallback
import org.welnovel.ui.components.LayoutHelper
import org.welnovel.ui.userguidance.factory.HighlightViewFactory

/**
 * 向界面提供各种类型的各步骤的view
 */
object GuidanceFactory {
    /**
     * 创建一个父容器ViewObject,　主要是父容器＋镂空类两个view
     */
    @JvmStatic
    fun createViewObject(
            currentAccount: Int,
            context: Context?,
            heightLightView: View?,
            heightLightClickCallback: ActionCallback?,
            doneCallBack: ActionCallback?,
            step: Int
    ): ViewObject {
        // Capacity 1 because exactly one spotlight is added below, whatever the step.
        val spotLights = ArrayList<SpotLightDisplay>(1)
        var spotLightDisplay: FrameLayout.LayoutParams? = null
        var styledView: View? = null
        var styledLp: FrameLayout.LayoutParams? = null

        when (step) {
            1 -> {
                styledView = HighlightViewFactory().createHighlightView(heightLightView, heightLightClickCallback, doneCallBack)

                // When the target is null, spotLightDisplay stays null and the spotlight gets no
                // bounds.
                heightLightView?.run {
                    // Uses the measured size, so the target must already be measured; before that
                    // both values are 0 and the spotlight has no area.
                    spotLightDisplay = FrameLayout.LayoutParams(measuredWidth, measuredHeight)
                    val location = IntArray(2)
                    heightLightView.getLocationOnScreen(location)
                    // Screen coordinates become margins, so the spotlight lines up with the target
                    // only when the overlay's origin is the screen's top-left corner.
                    spotLightDisplay?.leftMargin = location[0]
                    spotLightDisplay?.topMargin = location[1]
                }
                styledLp = LayoutHelper.createFrame(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT.toFloat(),
                        Gravity.BOTTOM,
                        0f,
                        0f,
                        0f,
                        0f
                )
            }
        }
        spotLights.add(
                SpotLightDisplay(
                        type = SpotlightConstants.SHAPE_CIRCLE,
                        spotlightLp = spotLightDisplay,
                        clickListener = View.OnClickListener { onHeightLightClick(heightLightClickCallback, it) }
                )
        )

        return ViewObject(
                view = styledView,
                viewLp = styledLp,
                spotlights = spotLights
        )
    }

    /**
     * Does nothing when the callback is null.
     */
    private fun onHeightLightClick(callback: ActionCallback?, view: View?) {
        callback?.call()
    }
}
