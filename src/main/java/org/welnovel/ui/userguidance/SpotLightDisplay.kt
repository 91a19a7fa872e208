package org.welnovel.ui.userguidance

import android.view.View
import android.widget.FrameLayout

/**
 * 直接引导类，显示的区域样式的配置
 */
data class SpotLightDisplay(
        /**样式*/
        var type: Int,
        /**区域*/
        var spotlightLp: FrameLayout.LayoutParams? = null,
        /**圆角半径*/
        var corner: Float = 60f,
       /**点击回调*/
        var clickListener: View.OnClickListener? = null
)
