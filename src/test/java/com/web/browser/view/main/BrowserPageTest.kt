package com.web.browser.view.main

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import com.web.browser.AppContextHolder
import com.web.browser.Config
import com.web.browser.R
import com.web.browser.singleton.AppDatabase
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
        AppTest.waitFor { runBlocking { history.search("news", "news") }.isNotEmpty() }
        assertEquals("127.0.0.1", runBlocking { history.getPage(0) }.single().domain)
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
}
