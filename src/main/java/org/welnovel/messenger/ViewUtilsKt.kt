package org.welnovel.messenger

import android.view.View
import android.widget.EditText

// ------------------------------------------------------------------------
// Kotlin Extension Functions - Number Conversion
// ------------------------------------------------------------------------

/**
 * Float 转换为 Int
 */
val Float.roundToInt: Int
    get() = AndroidUtilities.dp(this)

/**
 * Int 转换为 Int
 */
val Int.roundToInt: Int
    get() = AndroidUtilities.dp(this.toFloat())

/**
 * Int 转换为 Float
 */
val Int.toFloat: Float
    get() = AndroidUtilities.dpf2(this)

// ------------------------------------------------------------------------
// Kotlin Extension Functions - View Utilities
// ------------------------------------------------------------------------

/**
 * 设置 View 隐藏（不占位）
 */
fun View.hide() {
    // GONE frees the view's layout space, unlike invisible().
    this.visibility = View.GONE
}

/**
 * 设置 View 不可见（但占位）
 */
fun View.invisible() {
    // INVISIBLE keeps the view's size, so siblings do not shift.
    this.visibility = View.INVISIBLE
}

// ------------------------------------------------------------------------
// Kotlin Extension Functions - EditText
// ------------------------------------------------------------------------

/**
 * 将输入光标移动到文本末尾
 */
fun EditText.moveCursorToEnd() {
    // Index equals text length, so the cursor lands after the last character; empty text gives
    // index zero.
    setSelection(this.text.length)
}

/**
 * 设置 View 可见
 */
fun View.show() {
    this.visibility = View.VISIBLE
}
