/*
 * Exposes native functions to the FansX page's JavaScript through AgentWeb. Page calls arrive off
 * the main thread, so work that touches the WebView history or the callback is posted to the main
 * looper. currentUrl blocks until the main thread has answered.
 */
package org.welnovel.ui.fans

import agent.AgentWeb
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.widget.Toast
import org.welnovel.messenger.ApplicationLoader
import utils.Utils
import java.util.concurrent.FutureTask

/*
   JS call Java
*/
internal class FansWebBridge(
    private val agent: AgentWeb,
    private val callback: WebViewCallback?
) {
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    val logTag = "FansWeb"

    /**
     * Does nothing when no callback was given.
     */
    private fun dispatchAction(action: String, params: String?) {
        callback?.evaluateJs(action, params)
    }

    /**
     * Wraps the URL read in a FutureTask, posts it to the main thread and waits on get(); a null
     * URL becomes "".
     */
    @JavascriptInterface
    fun currentUrl() : String = FutureTask<String> { agent.webCreator.webView.url ?: "" }.also { mainHandler.post(it) }.get()

    @JavascriptInterface
    fun navigate(url: String) {
        agent.urlLoader.loadUrl(url)
    }

    @JavascriptInterface
    fun copy(text: String) {
        // Puts the text on the system clipboard as a plain-text clip labelled "Text".
        val clipboardManager = (ApplicationLoader.applicationContext as Context).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Text", text)

        clipboardManager.setPrimaryClip(clipData)
    }

    @JavascriptInterface
    fun lastSSLError(getDetails: Boolean): String{
        return ""
    }

    @JavascriptInterface
    fun reloadWithSslTrust() {}

    @JavascriptInterface
    fun takeBlobDownloadData(base64BlobData: String, userAgent: String?, url: String, mimetype: String) {
    }

    @JavascriptInterface
    fun toast(msg: String) {
        Toast.makeText(ApplicationLoader.applicationContext, msg, Toast.LENGTH_SHORT)
            .show()
    }

    @JavascriptInterface
    fun getSystemLanguage(): String {
        return Utils.getSystemLanguage()
    }

    @JavascriptInterface
    fun getSystemBars(): String {
        // Serializes the shared systemBars map to JSON as it stands at call time.
        return Utils.gson.toJson(systemBars)
    }

    @JavascriptInterface
    fun onHomePageLoaded() {

    }

    @JavascriptInterface
    fun navigateBack() {
        mainHandler.post { agent.back() }
    }

    @JavascriptInterface
    fun doAction(action: String, params: String? = null) {
        // Queued on the main thread, so the page gets no return value and the action runs after
        // this call has returned.
        mainHandler.post { dispatchAction(action, params) }
    }

    companion object {
        /**
         * Shared by every bridge instance; getSystemBars sends whatever it holds when called.
         */
        val systemBars = HashMap<String, Int>()
    }
}
