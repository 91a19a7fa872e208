package com.web.browser.view.main

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.king.camera.scan.AnalyzeResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The QR scan screen: a scanned code comes back as "data" with RESULT_OK; close and back cancel. */
@RunWith(RobolectricTestRunner::class)
class ScanActivityTest {
    @Test
    fun returnsTheScannedTextOrCancels() {
        val scanned = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        scanned.onScanResultCallback(AnalyzeResult(Result("https://example.com/login?c=42", null, null, BarcodeFormat.QR_CODE)))
        assertTrue(scanned.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(scanned).resultCode)
        assertEquals("https://example.com/login?c=42", shadowOf(scanned).resultIntent.getStringExtra("data"))

        val closed = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        val preview = closed.findViewById<FrameLayout>(android.R.id.content)!!.getChildAt(0) as FrameLayout
        (preview.getChildAt(preview.childCount - 1) as ImageView).performClick()
        assertTrue(closed.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(closed).resultCode)

        val back = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        @Suppress("DEPRECATION")
        back.onBackPressed()
        assertTrue(back.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).resultCode)
    }
}
