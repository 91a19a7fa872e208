/*
 * Shows short toasts built from any object, with optional gravity, background, text color and
 * padding. The chained wrappers each add one parameter and forward to showToastCustom. That
 * function cancels the toast held in currentToast before it builds, stores and shows a new one, so
 * each new toast replaces the last one shown from here.
 */
package org.welnovel.ui.components

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import org.welnovel.messenger.ApplicationLoader

@JvmOverloads fun showToast(obj: Any) = showToastCustom(obj)

@JvmOverloads fun showToastWithGravity(obj: Any, gravity: Int?) = showToastCustom(obj, gravity)

@JvmOverloads fun showToastWithBackground(obj: Any, gravity: Int?, background: Drawable?) =
	showToastCustom(obj, gravity, background)

@JvmOverloads fun showToastWithTextColor(obj: Any, gravity: Int?, background: Drawable?, textColor: Int?) =
	showToastCustom(obj, gravity, background, textColor)

@JvmOverloads fun showToastWithPaddingLeft(obj: Any, gravity: Int?, background: Drawable?, textColor: Int?, paddingLeft: Int?) =
	showToastCustom(obj, gravity, background, textColor, paddingLeft)

@JvmOverloads fun showToastWithPaddingTop(obj: Any, gravity: Int?, background: Drawable?, textColor: Int?, paddingLeft: Int?, paddingTop: Int?) =
	showToastCustom(obj, gravity, background, textColor, paddingLeft, paddingTop)

@JvmOverloads fun showToastWithPaddingRight(obj: Any, gravity: Int?, background: Drawable?, textColor: Int?, paddingLeft: Int?, paddingTop: Int?, paddingRight: Int?) =
	showToastCustom(obj, gravity, background, textColor, paddingLeft, paddingTop, paddingRight)

private var currentToast: Toast? = null

fun showToastCustom(obj: Any,
                    gravity:Int? = null,
					background: Drawable? = null,
					textColor: Int? = null,
					paddingLeft:Int? = null,
					paddingTop:Int? = null,
					paddingRight:Int? = null,
					paddingBottom:Int? = null
	) {

	currentToast?.cancel()
	val builder = SpannableStringBuilder()
	if (obj is CharSequence) {
		builder.append(obj)
	} else {
		// Objects that are not text are shown through toString(), and a text color span, if given,
		// covers the whole string.
		builder.append(obj.toString())
	}
	textColor?.let {
		builder.setSpan(ForegroundColorSpan(it), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
	}
	val toast = Toast.makeText(ApplicationLoader.applicationContext, builder, Toast.LENGTH_SHORT)
	currentToast = toast
	// Styling needs the toast's view. When that view is null, background, padding and centering
	// are skipped, while the text and gravity still apply.
	toast?.view?.let {
		background?.let { background ->
			it.background = background
		}
		// Each missing padding keeps the view's current value, except that right falls back to
		// left and bottom to top first. For example, left 20 with right null gives a right padding
		// of 20.
		it.setPadding(paddingLeft ?: it.paddingLeft, paddingTop ?: it.paddingTop, paddingRight?: paddingLeft ?: it.paddingRight, paddingBottom ?: paddingTop ?:it.paddingBottom)
		if (it is TextView) {
			it.gravity = Gravity.CENTER
		}
		// the message text may sit inside a wrapping layout
		if (it is ViewGroup && it.getChildAt(0) is TextView) {
			(it.getChildAt(0) as TextView).gravity = Gravity.CENTER
		}
	}
	// Gravity is applied with zero x and y offsets.
	gravity?.let {
		toast?.setGravity(it, 0, 0)
	}
	toast?.show()
}
