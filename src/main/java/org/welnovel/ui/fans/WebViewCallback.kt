/*
 * Declares the callbacks through which a web view host talks to the UI that owns it: page load
 * events, titles and icons, JavaScript bridging and prompts, downloads, permissions, full-screen
 * and custom views, back presses and incoming intents. It holds no state or logic, so all
 * behaviour comes from implementers, including what the Boolean and Int results mean.
 */
package org.welnovel.ui.fans

import agent.AgentWeb
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import com.tencent.shadow.core.runtime.ShadowActivity
import com.web.browser.model.Download
import java.io.InputStream

interface WebViewCallback {
    fun onFavIconReceived(icon: Bitmap)
    fun addJavascriptInterface(instance: Any)
    fun onReceivedIcon(url: String?)
    fun onReceivedTitle(title: String?)
    fun onCreateWindow(dialog: Boolean, userGesture: Boolean): View?
    fun onReceivedUrl(s: String)
    fun onProgressChanged(newProgress: Int)
    fun onReceivedError(description: String?)
    fun onLoadUrl(url: String)
    fun onError(description: String, errorCode: Int, lineNumber: Int)
    fun onPageFinished(url: String)
    fun onPageStarted(url: String)
    fun shouldOverrideUrlLoading(url: String): Boolean
    fun onJsPrompt(s: String)
    fun onJsAlert(msg: String)
    fun loadUrl(url: String, navigateImmediately: Boolean): AgentWeb?
    fun evaluateJs(url: String, callback: String?)
    fun onScrollChanged(l: Float, t: Float)
    fun onShowCustomView()
    fun onHideCustomView()
    fun getActivity(): ShadowActivity?
    fun onDownload(url: String, userAgent: String?, contentDisposition: String, mimetype: String?, contentLength: Long)
    /**
     * Only url, userAgent, contentDisposition, mimetype and description are required, and calls
     * through this interface fill the rest with NOP, null, null and 0. Kotlin forbids overrides
     * from restating these defaults.
     */
    fun onDownloadRequested(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimetype: String?,
        description: String?,
        operationAfterDownload: Download.OperationAfterDownload = Download.OperationAfterDownload.NOP,
        image: String? = null,
        bitmap: InputStream? = null,
        size: Long = 0
    )
    fun onRequestPermissions(array: Array<String>): Int
    fun setFullScreen(isFullScreen: Boolean)
    fun onBackPressed(): Boolean
    fun handleIntent(intent: Intent): Boolean
}
