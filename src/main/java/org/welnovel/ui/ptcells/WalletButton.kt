/*
 * A button that takes its colours from a styled integer attribute and forces fixed side margins
 * and a fixed measured height. The constructor reads the style once, then applies the font,
 * colours, text size and padding. Both setLayoutParams and onMeasure write the same px32 margin
 * into linear, frame or relative layout params. onMeasure also records in isMarginApplied whether
 * a margin was set, and that flag decides how the measured width is built.
 */
package org.welnovel.ui.ptcells

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import org.welnovel.messenger.AndroidUtilities
import tadb.knyvzmmx.frflxcfwv.R

class WalletButton(context: Context, attrs: AttributeSet) : Button(context, attrs) {

    /**
     * onMeasure sets this once the params match one of the three supported layout types. Nothing
     * shown resets it to false, so once it is true it stays true.
     */
    var isMarginApplied = false
    var style = 0;

    init {
        val array = context.obtainStyledAttributes(attrs, org.welnovel.messenger.R.styleable.WalletButtonCell)
        try {
            // Reads index 0 of the styleable with 0 as the default, so a button without the
            // attribute gets style 0. Recycling in finally releases the TypedArray even if the
            // read throws.
            style = array.getInteger(0, 0)
        } finally {
            array.recycle()
        }
        setTypeface(AndroidUtilities.getTypeface("fonts/PingFangMedium.ttf"));

        // Only 0 and 1 are handled. Any other value keeps the button's default background and text
        // colour.
        when (style) {
            0 -> {
                this.setBackgroundColor(AndroidUtilities.getColor(R.color.BaseColorGreenTheme))
                this.setTextColor(Color.WHITE)
            }
            1 -> {
                this.setBackgroundColor(AndroidUtilities.getColor(R.color.colorPrimaryDark))
                this.setTextColor(AndroidUtilities.getColor(R.color.CommonColorHint))
            }
        }

        // set text size
        setTextSize(TypedValue.COMPLEX_UNIT_SP, resources.getDimension(R.dimen.px30) / AndroidUtilities.density);
        // Padding is px14 on both sides, px8 on top and px20 at the bottom, each truncated to
        // whole pixels.
        setPadding(resources.getDimension(R.dimen.px14).toInt(),
                resources.getDimension(R.dimen.px8).toInt(),
                resources.getDimension(R.dimen.px14).toInt(),
                resources.getDimension(R.dimen.px20).toInt());
    }


    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // The cast to MarginLayoutParams holds because all three checked types extend it. Any
        // other params type is passed on without margins.
        if (params is LinearLayout.LayoutParams || params is FrameLayout.LayoutParams || params is RelativeLayout.LayoutParams) {
            val margin = resources.getDimension(R.dimen.px32).toInt()
            (params as ViewGroup.MarginLayoutParams).leftMargin = margin
            params.rightMargin = margin
        }
        super.setLayoutParams(params)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val lp = layoutParams
        when (lp) {
            is LinearLayout.LayoutParams -> {
                (layoutParams as LinearLayout.LayoutParams).leftMargin = resources.getDimension(R.dimen.px32).toInt()
                (layoutParams as LinearLayout.LayoutParams).rightMargin = resources.getDimension(R.dimen.px32).toInt()
                isMarginApplied = true
            }
            is FrameLayout.LayoutParams -> {
                (layoutParams as FrameLayout.LayoutParams).leftMargin = resources.getDimension(R.dimen.px32).toInt()
                (layoutParams as FrameLayout.LayoutParams).rightMargin = resources.getDimension(R.dimen.px32).toInt()
                isMarginApplied = true
            }
            is RelativeLayout.LayoutParams -> {
                (layoutParams as RelativeLayout.LayoutParams).leftMargin = resources.getDimension(R.dimen.px32).toInt()
                (layoutParams as RelativeLayout.LayoutParams).rightMargin = resources.getDimension(R.dimen.px32).toInt()
                isMarginApplied = true
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // When margins were set, the measured height is fixed at px124. Otherwise the width is
        // also fixed, at 350dp.
        if (isMarginApplied) {
            setMeasuredDimension(
                    MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(resources.getDimension(R.dimen.px124).toInt(), MeasureSpec.EXACTLY))
        } else {
            setMeasuredDimension(
                    MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(350f), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(resources.getDimension(R.dimen.px124).toInt(), MeasureSpec.EXACTLY))
        }
    }
}
