package com.web.browser.widgets

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testutil.AppTest

/** The rounded CardView clips what it draws to its outline, given four radii or one. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class CardViewTest {
    private fun clipBounds(setUp: (CardView) -> Unit): RectF {
        val card = CardView(AppTest.context())
        setUp(card)
        val spec = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY)
        card.measure(spec, View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY))
        card.layout(0, 0, 100, 60)
        val bounds = RectF()
        card.draw(object : Canvas(Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888)) {
            override fun clipPath(path: Path): Boolean {
                path.computeBounds(bounds, true)
                return super.clipPath(path)
            }
        })
        return bounds
    }

    @Test
    fun clipsToTheOutline() {
        assertEquals(RectF(0f, 0f, 100f, 60f), clipBounds { it.cornerRadiiArray = arrayOf(30f, 30f, 0f, 0f) })
        assertEquals(RectF(0f, 0f, 100f, 60f), clipBounds { it.cornerRadius2 = 30f })
        assertEquals(RectF(), clipBounds { })
    }
}
