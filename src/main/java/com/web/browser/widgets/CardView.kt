/*
 * Clips a FrameLayout, its background and children included, to a rounded outline. Setting either
 * corner property stores the value and posts a relayout. onMeasure then rebuilds clipPath from the
 * measured size and sets clipEnabled, and draw intersects the canvas with that path before drawing
 * anything. A four-entry radii array takes priority over the single radius, and with neither set
 * clipping is switched off.
 */
package com.web.browser.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.jvm.JvmOverloads

class CardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) :
    FrameLayout(context, attrs, defStyle, defStyleRes) {

    init {
        // A ViewGroup that does not draw may skip draw entirely, so without this line the clip
        // below would never be applied.
        setWillNotDraw(false)
    }

    private var clipEnabled: Boolean = false
    private var cornerRadius = 0f
    /**
     * Used only when it holds exactly four entries; any other size falls back to cornerRadius.
     */
    private var cornerRadii: Array<Float>? = null
    private val clipPath = Path()

    private fun relayoutCard(cardView: CardView) {
        cardView.requestLayout()
        cardView.invalidate()
    }

    /**
     * Clipping before super.draw confines the background, content and children; both branches
     * intersect the canvas with the path, and older APIs need the operation given explicitly.
     */
    override fun draw(canvas: Canvas) {
        if (clipEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipPath(clipPath)
            } else {
                canvas.clipPath(clipPath, Region.Op.INTERSECT)
            }
        }
        super.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        when {
            cornerRadii != null && cornerRadii?.size == 4 -> {
                clipEnabled = true

                // Radii order: top-left, top-right, bottom-right, bottom-left
                val topLeftCorner = cornerRadii?.get(0) ?: return
                val topRightCorner = cornerRadii?.get(1) ?: return
                val bottomRightCorner = cornerRadii?.get(2) ?: return
                val bottomLeftCorner = cornerRadii?.get(3) ?: return

                // Traced clockwise from the left edge. For example, a 100x50 view with all radii
                // 10 arcs through oval 0,0-20,20 to (10,0), draws a line to (90,0), then arcs
                // through oval 80,0-100,20.
                clipPath.apply {
                    reset()
                    rewind()
                    moveTo(0f, topLeftCorner)
                    val startX = 0
                    val startY = 0
                    arcTo(
                        startX.toFloat(), startY.toFloat(),
                        (startX + topLeftCorner * 2f),
                        (startY + topLeftCorner * 2f),
                        180.0f,
                        90.0f,
                        false
                    )
                    lineTo(measuredWidth - topRightCorner, 0f)
                    val endX = measuredWidth
                    val endY = 0
                    arcTo(
                        (endX - topRightCorner * 2f), endY.toFloat(),
                        measuredWidth.toFloat(),
                        (endY + topRightCorner * 2f),
                        270.0f,
                        90.0f,
                        false
                    )
                    lineTo(measuredWidth.toFloat(), measuredHeight - bottomRightCorner)
                    arcTo(
                        (measuredWidth - bottomRightCorner * 2f),
                        (measuredHeight - bottomRightCorner * 2f),
                        measuredWidth.toFloat(),
                        measuredHeight.toFloat(),
                        0.0f,
                        90.0f,
                        false
                    )
                    lineTo(bottomLeftCorner, measuredHeight.toFloat())
                    arcTo(
                        0f, (measuredHeight - bottomLeftCorner * 2f),
                        bottomLeftCorner * 2f,
                        measuredHeight.toFloat(),
                        90.0f,
                        90.0f,
                        false
                    )
                    lineTo(0f, topLeftCorner)
                    close()
                }
            }
            // The same radius is applied to every corner and used for both x and y.
            cornerRadius > 0f -> {
                clipPath.reset()
                clipPath.addRoundRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), cornerRadius, cornerRadius, Path.Direction.CW)
                clipEnabled = true
            }
            else -> clipEnabled = false
        }
    }

    /**
     * The path is only rebuilt in onMeasure, so this setter must request a layout; a value of 0 or
     * less turns clipping off unless a radii array applies.
     */
    var cornerRadius2: Float
        get() = cornerRadius
        set(value) {
            cornerRadius = value
            post {
                relayoutCard(this)
            }
        }

    /**
     * Null, or an array whose size is not four, falls back to cornerRadius at the next measure.
     */
    var cornerRadiiArray: Array<Float>?
        get() = cornerRadii
        set(value) {
            cornerRadii = value
            post {
                relayoutCard(this)
            }
        }
}
