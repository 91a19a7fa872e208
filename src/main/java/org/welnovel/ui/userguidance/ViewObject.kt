package org.welnovel.ui.userguidance

import android.view.View
import android.widget.FrameLayout

/**
 * 引导类显示的组合类
 */
data class ViewObject constructor(
        var view: View?,
        var viewLp: FrameLayout.LayoutParams? = null,
        var spotlights: ArrayList<SpotLightDisplay>?
)
