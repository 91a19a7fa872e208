/*
 * Runs a camera barcode scan and returns the outcome through the activity result. The decoded text
 * comes back as RESULT_OK with a data extra, and closing or going back gives RESULT_CANCELED.
 */
package com.web.browser.view.main

import android.content.Intent
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import app.log.dpToPx
import com.google.zxing.Result
import com.king.camera.scan.AnalyzeResult
import com.king.zxing.BarcodeCameraScanActivity
import com.web.browser.R

class ScanActivity : BarcodeCameraScanActivity() {
    override fun initUI() {
        super.initUI()
        // The close button is added to the preview's parent FrameLayout so it lies over the camera
        // preview.
        val view = previewView.parent as FrameLayout
        val imageView = ImageView(this).apply {
            setImageResource(R.drawable.close)
            setOnClickListener {
                setResult(RESULT_CANCELED)
                finish()
            }
        }

        // A 30dp square pinned to the top end corner, inset 30dp from the top and end edges.
        val params = FrameLayout.LayoutParams(dpToPx(30f), dpToPx(30f)).apply {
            gravity = Gravity.END
            marginEnd = dpToPx(30f)
            topMargin = dpToPx(30f)
        }

        view.addView(imageView, params)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onScanResultCallback(result: AnalyzeResult<Result>) {
        val resultIntent = Intent()
        resultIntent.putExtra("data", result.result.text)
        setResult(RESULT_OK, resultIntent)
        finish()
    }
}
