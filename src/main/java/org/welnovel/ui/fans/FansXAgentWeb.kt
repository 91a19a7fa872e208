package org.welnovel.ui.fans

import agent.AgentWeb
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebView
import com.web.browser.model.Download
import com.web.browser.service.downloads.DownloadService
import com.tencent.shadow.core.runtime.ShadowActivity
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import org.welnovel.tgnet.ConnectionsManager
import org.welnovel.tgnet.LoginRequests
import org.welnovel.tgnet.NetObjects
import org.welnovel.ui.ActionBar.BaseFragment
import org.welnovel.ui.Stories.ShareAlert
import utils.Utils

/**
 * The FansX web page in an AgentWeb: loads the page, gives its script the FansWebBridge (as
 * "fansx"), takes the actions the script reports through the bridge (an order to pay) and calls
 * the page's functions (the payment's result).
 */
class FansXAgentWeb(context: Context, val baseFragment: BaseFragment) : WebViewCallback {

    companion object {
        const val JS_NAME = "fansx"
        /** The page created an order: params is the order as JSON. */
        const val ACTION_CREATE_ORDER = "createOrder"
        /** The page shares a post: params is {"link", "post_id"}. */
        const val ACTION_SHARE = "shareLink"
    }

    interface OrderListener {
        fun onOrderCreated(order: FansOrder)
    }

    private var orderListener: OrderListener? = null
    private var agentWeb: AgentWeb? = null

    /** The share alert showing, if any. */
    var shareAlert: ShareAlert? = null

    /** The link being shared. */
    var shareLink: String = ""

    val webView: WebView?
        get() = agentWeb?.webCreator?.webView

    fun setOrderListener(listener: OrderListener) {
        orderListener = listener
    }

    fun getAgentWeb(): AgentWeb? = agentWeb

    fun attach(parent: ViewGroup, url: String) {
        agentWeb = AgentWeb.with(baseFragment.parentActivity)
            .setAgentWebParent(parent, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .createAgentWeb()
            .go(url)
        addJavascriptInterface(FansWebBridge(agentWeb!!, this))
        webView?.setDownloadListener { link, userAgent, disposition, mimetype, length -> onDownload(link, userAgent, disposition, mimetype, length) }
    }

    /** Calls the page's function with one parameter. */
    fun callJs(method: String, params: String) {
        agentWeb?.jsAccessEntrace?.quickCallJs(method, params)
    }

    /** Tells the page how paying its order ended (the page's payResult). */
    fun notifyPayResult(result: Boolean, message: String? = null, orderNo: String) {
        val json = JSONObject()
        json.put("result", result)
        json.put("message", message ?: "")
        json.put("orderNo", orderNo)
        callJs("payResult", json.toString())
    }

    override fun addJavascriptInterface(instance: Any) {
        agentWeb?.jsInterfaceHolder?.addJavaObject(JS_NAME, instance)
    }

    /** An action the page's script reported through the bridge. */
    override fun evaluateJs(url: String, callback: String?) {
        if (url == ACTION_CREATE_ORDER && callback != null) {
            orderListener?.onOrderCreated(Utils.gson.fromJson(callback, FansOrder::class.java))
        } else if (url == ACTION_SHARE && callback != null) {
            val json = JSONObject(callback)
            shareLink = json.optString("link")
            val post = Ref.ObjectRef<NetObjects.FeedItem>()
            post.element = LoginRequests.Post().apply { post_id = json.optLong("post_id") }
            shareAlert = ShareAction(this, post, baseFragment.parentActivity as FragmentActivity)
            baseFragment.showDialog(shareAlert)
        }
    }

    /** Sends the share link to each chosen chat. */
    fun shareToDids(dids: List<NetObjects.Dialog?>, item: NetObjects.FeedItem) {
        for (dialog in dids) {
            val request = NetObjects.SendMessageRequest()
            request.peer = dialog?.id ?: continue
            request.message = shareLink
            request.random_id = System.nanoTime()
            ConnectionsManager.getInstance(baseFragment.currentAccount).sendRequest(request) { _, _ -> }
        }
    }

    override fun loadUrl(url: String, navigateImmediately: Boolean): AgentWeb? {
        agentWeb?.urlLoader?.loadUrl(url)
        return agentWeb
    }

    override fun onBackPressed(): Boolean = agentWeb?.back() ?: false

    override fun getActivity(): ShadowActivity? = baseFragment.parentActivity as? ShadowActivity

    override fun onFavIconReceived(icon: Bitmap) {}
    override fun onReceivedIcon(url: String?) {}
    override fun onReceivedTitle(title: String?) {}
    override fun onCreateWindow(dialog: Boolean, userGesture: Boolean): View? = null
    override fun onReceivedUrl(s: String) {}
    override fun onProgressChanged(newProgress: Int) {}
    override fun onReceivedError(description: String?) {}
    override fun onLoadUrl(url: String) {}
    override fun onError(description: String, errorCode: Int, lineNumber: Int) {}
    override fun onPageFinished(url: String) {}
    override fun onPageStarted(url: String) {}
    override fun shouldOverrideUrlLoading(url: String): Boolean = false
    override fun onJsPrompt(s: String) {}
    override fun onJsAlert(msg: String) {}
    override fun onScrollChanged(l: Float, t: Float) {}
    override fun onShowCustomView() {}
    override fun onHideCustomView() {}
    override fun onDownload(url: String, userAgent: String?, contentDisposition: String, mimetype: String?, contentLength: Long) =
        onDownloadRequested(url, userAgent ?: "", contentDisposition, mimetype, null, size = contentLength)

    /** Hands the download to the browser's DownloadService: an image's base64 data or a stream, else the address. */
    override fun onDownloadRequested(
        url: String, userAgent: String, contentDisposition: String, mimetype: String?, description: String?,
        operationAfterDownload: com.web.browser.model.Download.OperationAfterDownload, image: String?,
        bitmap: java.io.InputStream?, size: Long
    ) {
        DownloadService.start(baseFragment.parentActivity, Download(url, URLUtil.guessFileName(url, contentDisposition, mimetype), null,
            operationAfterDownload, mimetype, userAgent, contentDisposition, image, bitmap, size))
    }
    override fun onRequestPermissions(array: Array<String>): Int = 0
    override fun setFullScreen(isFullScreen: Boolean) {}
    override fun handleIntent(intent: Intent): Boolean = false
}
