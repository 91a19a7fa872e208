/*
 * Declares the factory methods an implementation supplies to build the shared pieces of a guidance
 * step: highlight, spaced and tip views and buttons.
 */
package org.welnovel.ui.userguidance

import android.view.View
import android.widget.Button
import android.widget.TextView
import org.welnovel.ui.components.ActionCallback

/**
 *在　user　guidance中　需要　貌似　应该创建的　共有的　view的　方法
 */
interface GuidanceViewCreator {
    /**创建高亮显示类*/
    fun createStyledView(style: Int, needHeightLight: View?, callback: ActionCallback?): View

    /**创建带间距的样式View*/
    fun createSpaceView(
            resId1: Int,
            spaceWidth: Int,
            resId2: Int
    ): View

    /**创建带间距及第二个资源顶部边距的样式View*/
    fun createSpaceViewWithMargin(
            resId1: Int,
            spaceWidth: Int,
            resId2: Int,
            res2TopMargin: Int): View
    /**创建tip View*/
    fun createTipView(tips: CharSequence): TextView

    /**
     * Builds a button with the given text and background resource; the callback may be null.
     */
    fun createButton(
            text: String,
            bgResId: Int,
            callback: ActionCallback?
    ): Button

}
