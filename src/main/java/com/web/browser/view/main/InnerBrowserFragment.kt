package com.web.browser.view.main

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.tencent.shadow.core.runtime.ShadowWebView
import com.web.browser.R
import com.web.browser.model.Download
import com.web.browser.model.Favorite
import com.web.browser.model.History
import com.web.browser.model.Tab
import com.web.browser.service.downloads.DownloadService
import com.web.browser.singleton.AppDatabase
import com.web.browser.singleton.FaviconsPool
import com.web.browser.utils.activemodel.ActiveModelRegistry
import com.web.browser.view.downloads.DownloadsFragment
import com.web.browser.view.downloads.DownloadsModel
import com.web.browser.view.history.HistoryFragment
import com.web.browser.view.tab.BrowserTabsView
import com.web.browser.webengine.webview.JsScripts
import kotlinx.coroutines.launch
import org.json.JSONTokener

/**
 * The browser page: its tabs, each with its web view, the address bar, the navigation bar and the
 * overlay (the tab list) shown above the page.
 */
class InnerBrowserFragment : Fragment(), BrowserTabsView.TabsViewListener {
    val tabsModel = TabsModel()
    private var overlayHolder: OverlayHolder? = null
    private var webViewContainer: FrameLayout? = null
    private var addressView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var tabsButton: TextView? = null
    private var tabsView: BrowserTabsView? = null
    private lateinit var homePageSettings: HomePageSettings
    private lateinit var downloadsModel: DownloadsModel

    /** A download that failed is told to the user. */
    private val downloadListener = object : DownloadsModel.DownloadListener {
        override fun onTaskStarted(download: Download) {}
        override fun onError(download: Download, responseCode: Int, message: String) {
            Toast.makeText(requireContext(), getString(R.string.error) + ": " + download.filename, Toast.LENGTH_LONG).show()
        }
        override fun onAllTasksDone() {}
    }

    /** The tab the page shows. */
    val selectedTab: Tab?
        get() = tabsModel.tabs.firstOrNull { it.isSelected }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homePageSettings = ActiveModelRegistry.get(HomePageSettings::class, this)
        // The stored settings decide the home page; a custom page's address is kept in config.
        homePageSettings.updateHomePage(homePageSettings.homePageMode,
            homePageSettings.config.homePageStore.url.ifEmpty { null }, homePageSettings.homePageLinksMode)
        downloadsModel = ActiveModelRegistry.get(DownloadsModel::class, this)
        downloadsModel.addListener(downloadListener)
    }

    override fun onDestroy() {
        tabsModel.tabs.forEach { it.webView?.destroy() }
        downloadsModel.removeListener(downloadListener)
        ActiveModelRegistry.release(downloadsModel, this)
        ActiveModelRegistry.release(homePageSettings, this)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_inner_browser_layout, container, false)
        val tabsLayout = view.findViewById<ViewGroup>(R.id.tabs_layout)!!
        overlayHolder = OverlayHolder(tabsLayout)
        tabsView = BrowserTabsView(inflater.context).also {
            it.model = tabsModel
            it.listener = this
            tabsLayout.addView(it)
        }
        tabsButton = view.findViewById(R.id.btn_tabs)
        view.onClick(R.id.btn_tabs) { showTabs() }
        view.onClick(R.id.btn_more) { showMenu() }
        webViewContainer = view.findViewById(R.id.webview_container)
        addressView = view.findViewById(R.id.tv_address)
        progressBar = view.findViewById(R.id.progress_bar)
        view.onClick(R.id.tv_address) { enterAddress() }
        view.onClick(R.id.btn_search) { enterAddress() }
        view.onClick(R.id.btn_back) { goBack() }
        view.onClick(R.id.btn_forward) { selectedTab?.webView?.let { if (it.canGoForward()) it.goForward() } }
        view.onClick(R.id.btn_home) { selectedTab?.webView?.loadUrl(homePageSettings.homePageUrl) }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // opened by the browser (newInstance): the stored tabs with the selected one shown, its
        // address in a new tab, or the home page when it names none and no tab was stored;
        // when recreated, the stored tabs again without opening the address a second time
        val args = arguments
        if (args != null) lifecycleScope.launch {
            tabsModel.tabs.addAll(AppDatabase.getInstance().tabsDao().getAll(false))
            val url = if (savedInstanceState == null) args.getString(ARG_URL) else null
            if (url == null && tabsModel.tabs.isNotEmpty()) selectTab(selectedTab ?: tabsModel.tabs[0])
            else openUrl(url ?: homePageSettings.homePageUrl, tabsModel.tabs.size)
        }
    }

    private fun View.onClick(id: Int, action: () -> Unit) = findViewById<View>(id)!!.setOnClickListener { action() }

    fun getOverlayHolder(): OverlayHolder? = overlayHolder

    /** Opens the address in a new selected tab at the given place and saves it. */
    fun openUrl(url: String, index: Int) {
        tabsModel.tabs.forEach { it.isSelected = false }
        val tab = Tab(0, url, url, true, null, null, false, index, null, null, null, null)
        tabsModel.tabs.add(index, tab)
        showTab(tab)
        lifecycleScope.launch { saveTab(tab) }
    }

    /** Asks for an address (https:// when it names no scheme) and loads it in the shown tab. */
    private fun enterAddress() {
        val field = EditText(requireContext())
        field.setSingleLine()
        field.setText(selectedTab?.url)
        android.app.AlertDialog.Builder(requireContext()).setTitle(R.string.url).setView(field)
            .setPositiveButton(R.string.done) { _, _ ->
                val text = field.text.toString().trim()
                val url = if (text.matches(Regex("^[A-Za-z]+://.*$"))) text else "https://$text"
                selectedTab?.webView?.loadUrl(url) ?: openUrl(url, tabsModel.tabs.size)
            }
            .setNegativeButton(R.string.cancel, null).show()
    }

    /** Shows the tab and saves it as the selected one. */
    private fun selectTab(tab: Tab) {
        tabsModel.tabs.forEach { it.isSelected = it === tab }
        showTab(tab)
        lifecycleScope.launch { saveTab(tab) }
    }

    /** Shows the tab list over the page. */
    private fun showTabs() {
        overlayHolder?.overlayView?.visibility = View.VISIBLE
        tabsView?.show()
    }

    /** Fades the tab list out; AnimationEndHider hides it when the fade ends. */
    private fun hideTabs() {
        val fade = AlphaAnimation(1f, 0f)
        fade.duration = 200
        fade.setAnimationListener(AnimationEndHider(this))
        overlayHolder?.overlayView?.startAnimation(fade)
    }

    override fun onTabSelected(view: BrowserTabsView, tab: Tab?) {
        tab?.let { selectTab(it) }
        hideTabs()
    }

    /** Removes the tab and its row; a closed selected tab hands over to its neighbour. */
    override fun onTabClosed(view: BrowserTabsView, tab: Tab?) {
        val index = tabsModel.tabs.indexOf(tab ?: return)
        if (index < 0) return
        tabsModel.tabs.removeAt(index)
        tab.webView?.let { webViewContainer?.removeView(it); it.destroy() }
        lifecycleScope.launch { AppDatabase.getInstance().tabsDao().delete(tab) }
        if (tab.isSelected) {
            if (tabsModel.tabs.isEmpty()) openUrl(homePageSettings.homePageUrl, 0)
            else selectTab(tabsModel.tabs[minOf(index, tabsModel.tabs.size - 1)])
        }
        updateTabs()
    }

    override fun onNewTabClicked(view: BrowserTabsView) {
        openUrl(homePageSettings.homePageUrl, tabsModel.tabs.size)
        hideTabs()
    }

    override fun onMenuClicked(view: BrowserTabsView) = showMenu()

    /** The menu: bookmark the page, the history and downloads pages, close all tabs. */
    private fun showMenu() {
        val items = arrayOf(R.string.add_to_collect, R.string.history, R.string.downloads, R.string.close_all).map { getString(it) }
        android.app.AlertDialog.Builder(requireContext()).setItems(items.toTypedArray()) { _, which ->
            when (which) {
                0 -> selectedTab?.let {
                    val item = Favorite()
                    item.title = it.title
                    item.url = it.url
                    FavoriteEditDialog(requireContext(), FavoriteToggleListener(this), item).show()
                }
                1 -> showPage(HistoryFragment())
                2 -> showPage(DownloadsFragment())
                else -> tabsView?.let { onCloseAllClicked(it) }
            }
        }.show()
    }

    /** Shows a page of the menu in place of the browser until back is pressed. */
    private fun showPage(page: Fragment) {
        requireFragmentManager().beginTransaction().hide(this).add((requireView().parent as View).id, page)
            .addToBackStack(null).commit()
    }

    override fun onTabsButtonClicked(view: BrowserTabsView) = hideTabs()

    /** Closes every tab and their rows, then clearAllTabsCoroutine opens the start page. */
    override fun onCloseAllClicked(view: BrowserTabsView) {
        tabsModel.tabs.forEach { it.webView?.destroy() }
        tabsModel.tabs.clear()
        webViewContainer?.removeAllViews()
        lifecycleScope.launch {
            AppDatabase.getInstance().tabsDao().deleteAll(false)
            clearAllTabsCoroutine(this@InnerBrowserFragment)
        }
    }

    override fun onOverflowClicked(view: BrowserTabsView) = onMenuClicked(view)

    /** The tab count on the tabs button, and the rows of the tab list. */
    private fun updateTabs() {
        tabsButton?.text = tabsModel.tabs.size.toString()
        tabsView?.notifyTabsChanged()
    }

    /** Goes back in the shown tab's history; false when it has none. */
    fun goBack(): Boolean {
        val webView = selectedTab?.webView ?: return false
        if (!webView.canGoBack()) return false
        webView.goBack()
        return true
    }

    /** Puts the tab's web view (made and loaded with the tab's address on its first showing) in the page. */
    private fun showTab(tab: Tab) {
        val container = webViewContainer ?: return
        val webView = tab.webView ?: createWebView(tab).also { tab.webView = it; it.loadUrl(tab.url) }
        container.removeAllViews()
        container.addView(webView)
        addressView?.text = tab.url
        updateTabs()
    }

    private fun createWebView(tab: Tab): WebView {
        val webView = ShadowWebView(requireContext())
        webView.settings.javaScriptEnabled = true
        val callback = WebEngineCallback(tab)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                if (tab.isSelected) addressView?.text = url
            }

            override fun onPageFinished(view: WebView, url: String) {
                onPageFinished(callback, view)
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (!tab.isSelected) return
                progressBar?.progress = newProgress
                progressBar?.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        // A long press on a link (the element the touch script kept) offers it in a new tab or on the clipboard.
        webView.setOnLongClickListener {
            webView.evaluateJavascript(JsScripts.linkScript) { result -> linkMenu(JSONTokener(result ?: "null").nextValue()) }
            false
        }
        webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            DownloadService.start(requireContext(), Download(url, URLUtil.guessFileName(url, contentDisposition, mimetype), null,
                Download.OperationAfterDownload.NOP, mimetype, userAgent, contentDisposition, null, null, contentLength))
            Toast.makeText(requireContext(), R.string.download_started, Toast.LENGTH_SHORT).show()
        }
        return webView
    }

    private fun linkMenu(link: Any?) {
        if (link !is String || context == null) return
        val items = arrayOf(getString(R.string.open_in_new_tab), getString(R.string.copy_to_clipboard))
        android.app.AlertDialog.Builder(requireContext()).setTitle(link).setItems(items) { _, which ->
            if (which == 0) openUrl(link, tabsModel.tabs.size)
            else {
                requireContext().getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText(link, link))
                Toast.makeText(requireContext(), R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
            }
        }.show()
    }

    /** The page's scripts, its thumbnail, the tab's row and the visit in the history. */
    private fun onPageFinished(callback: WebEngineCallback, view: WebView) {
        val tab = callback.tab
        tab.refresh()
        if (tab.isSelected) addressView?.text = tab.url
        view.evaluateJavascript(JsScripts.touchScript, null)
        if (view.width > 0 && view.height > 0) {
            tab.thumbnail = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        }
        val visit = History.create(System.currentTimeMillis())
        visit.url = tab.url
        visit.title = tab.title
        visit.domain = Uri.parse(tab.url).host ?: ""
        lifecycleScope.launch {
            pageFinishedCoroutine(callback, this@InnerBrowserFragment)
            saveTab(tab)
            AppDatabase.getInstance().historyDao().insert(visit)
            FaviconsPool.get(tab.url)?.let { tab.favicon = it }
            updateTabs()
        }
    }

    class OverlayHolder(val overlayView: View?)

    /** What the page's web engine reports to, for the tab it shows. */
    class WebEngineCallback(val tab: Tab)

    companion object {
        const val ARG_URL = "url"

        /** Leaves a page of the menu and opens the address in a new tab of the browser. */
        @JvmStatic
        fun openFromPage(page: Fragment, url: String) {
            val browser = page.requireFragmentManager().fragments.filterIsInstance<InnerBrowserFragment>().first()
            page.requireFragmentManager().popBackStack()
            browser.openUrl(url, browser.tabsModel.tabs.size)
        }

        /** The page with the stored tabs, opening the address in a new tab after them. */
        @JvmStatic
        fun newInstance(url: String?): InnerBrowserFragment =
            InnerBrowserFragment().apply { arguments = Bundle().apply { putString(ARG_URL, url) } }
    }
}
