package org.welnovel.ui.userguidance

import android.view.View

/**
 * 需要高亮的View可配置内容
 */
data class DisplayHighLight(
        var heightLightView: View?,
        var clickListener: View.OnClickListener?,
        var displayType: Int,
        var highLightArea: HighLightArea? = null
)
