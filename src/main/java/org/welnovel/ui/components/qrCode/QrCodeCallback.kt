/*
 * Callback interface that receives a possibly null reader result, a finish signal and
 * loading-state changes.
 */
package org.welnovel.ui.components.qrCode

/**
 * Reader callback
 */
interface QrCodeCallback {

    fun onResult(result: String?)

    fun onFinished()

    fun onLoadingChanged(isShowing: Boolean)
}
