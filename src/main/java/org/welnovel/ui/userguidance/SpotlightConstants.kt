/*
 * Shape codes for SpotLightDisplay.type, with the same values as SpotlightView's own.
 */
package org.welnovel.ui.userguidance

/**
 * 引导类显示的常量
 */
class SpotlightConstants {
    companion object {
        /**圆形区域*/
        const val SHAPE_CIRCLE = 0
        /**圆角方形*/
        const val SHAPE_ROUND_RECT = 1
    }
}
