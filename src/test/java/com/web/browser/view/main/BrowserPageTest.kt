package com.web.browser.view.main

import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import com.web.browser.AppContextHolder
import com.web.browser.Config
import com.web.browser.R
import com.web.browser.singleton.AppDatabase
import com.web.browser.view.tab.BrowserTabsView
import com.web.browser.webengine.webview.JsScripts
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.welnovel.messenger.browser.BrowserActivity
import org.welnovel.messenger.browser.BrowserLauncher
import server.WebSiteServer
import testutil.AppTest
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Duration
import javax.imageio.ImageIO

/** The browser page as a link in the app opens it: browsing, tabs, the menu's pages, downloads. */
@RunWith(RobolectricTestRunner::class)
class BrowserPageTest {
    private val site = WebSiteServer()

    @After
    fun stop() = site.stop()

    private fun <T : View> BrowserActivity.view(id: Int): T = findViewById<T>(id)!!

    private fun open(url: String): BrowserActivity {
        BrowserLauncher.open(AppTest.context(), url)
        val intent: Intent = shadowOf(AppTest.context() as android.app.Application).nextStartedActivity
        return Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
    }

    @Test
    fun linkLoadsInATabAndTheVisitIsKept() {
        AppContextHolder.config().homePageMode = Config.HomePageMode.CUSTOM
        AppContextHolder.config().homePageStore.url = site.address + "/home"
        val activity = open(site.address + "/news")
        val page = activity.fragment
        val webView = activity.webView!!
        assertSame(activity.view<View>(R.id.webview_container), webView.parent)
        assertEquals(site.address + "/news", shadowOf(webView).lastLoadedUrl)
        assertEquals(site.address + "/news", activity.view<TextView>(R.id.tv_address).text.toString())
        assertEquals(1, page.tabsModel.tabs.size)

        shadowOf(webView).webChromeClient.onProgressChanged(webView, 40)
        assertEquals(40, activity.view<ProgressBar>(R.id.progress_bar).progress)
        shadowOf(webView).webChromeClient.onProgressChanged(webView, 100)
        shadowOf(webView).webViewClient.onPageFinished(webView, site.address + "/news")
        assertEquals(JsScripts.touchScript, shadowOf(webView).lastEvaluatedJavascript)
        assertEquals(View.GONE, activity.view<View>(R.id.progress_bar).visibility)
        val history = AppDatabase.getInstance().historyDao()
        AppTest.waitFor { runBlocking { history.search(site.address, site.address) }.isNotEmpty() }
        assertEquals("127.0.0.1", runBlocking { history.search(site.address, site.address) }.single().domain)
        AppTest.waitFor { runBlocking { AppDatabase.getInstance().tabsDao().getAll(false) }.any { it.isSelected } }

        activity.view<View>(R.id.btn_home).performClick()
        assertEquals(site.address + "/home", shadowOf(webView).lastLoadedUrl)
        shadowOf(webView).setCanGoBack(true)
        activity.view<View>(R.id.btn_back).performClick()
        activity.onBackPressed()
        assertEquals(2, shadowOf(webView).goBackInvocations)
        activity.view<View>(R.id.btn_forward).performClick()
        assertEquals(0, shadowOf(webView).goForwardInvocations)
        shadowOf(webView).setCanGoBack(false)
        activity.onBackPressed()
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun tabsShowTheirCountAndIconsAndAreSelectedAddedAndClosed() {
        val icon = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "png", it) }
        site.put("/a", "<html><head><link rel=\"icon\" href=\"/a.png\"></head></html>".toByteArray(), "text/html", null)
        site.put("/a.png", icon.toByteArray(), "image/png", null)
        val activity = open(site.address + "/a")
        val page = activity.fragment
        val first = page.selectedTab!!
        shadowOf(first.webView!!).webViewClient.onPageFinished(first.webView, site.address + "/a")
        AppTest.waitFor { first.favicon != null }
        assertEquals("1", activity.view<TextView>(R.id.btn_tabs).text.toString())

        val overlay = activity.view<ViewGroup>(R.id.tabs_layout)
        val tabs = overlay.getChildAt(0) as BrowserTabsView
        activity.view<View>(R.id.btn_tabs).performClick()
        assertEquals(View.VISIBLE, overlay.visibility)
        tabs.binding.newTabButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.GONE, overlay.visibility)
        assertEquals("2", activity.view<TextView>(R.id.btn_tabs).text.toString())
        assertEquals(1, page.tabsModel.tabs.indexOf(page.selectedTab))
        assertEquals("https://duckduckgo.com", shadowOf(activity.webView).lastLoadedUrl)

        activity.view<View>(R.id.btn_tabs).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = tabs.binding.tabsRecycler
        assertEquals(2, rows.childCount)
        assertEquals(32, (rows.getChildAt(0).findViewById<ImageView>(R.id.iv_icon)!!.drawable).intrinsicWidth)
        rows.getChildAt(0).performClick()
        assertSame(first, page.selectedTab)
        assertSame(first.webView, activity.view<ViewGroup>(R.id.webview_container).getChildAt(0))
        rows.getChildAt(0).findViewById<View>(R.id.close_button)!!.performClick()
        assertEquals(1, page.tabsModel.tabs.size)
        assertEquals(true, page.tabsModel.tabs[0].isSelected)
        val dao = AppDatabase.getInstance().tabsDao()
        AppTest.waitFor { runBlocking { dao.getAll(false) }.none { it.id == first.id } }

        page.onCloseAllClicked(tabs)
        AppTest.waitFor { page.tabsModel.tabs.size == 1 && runBlocking { dao.getAll(false) }.size == 1 }
        assertEquals(true, page.selectedTab!!.webView!!.isAttachedToWindow)
    }
}
