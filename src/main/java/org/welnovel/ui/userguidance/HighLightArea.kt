package org.welnovel.ui.userguidance

/**
 * 需要高亮显示的区域配置
 */
data class HighLightArea constructor(
        var x: Int,
        var y: Int,
        var width: Int,
        var height: Int
)
