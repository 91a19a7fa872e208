package com.web.browser.view.main

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Environment
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import com.web.browser.AppContextHolder
import com.web.browser.Config
import com.web.browser.R
import com.web.browser.service.downloads.DownloadService
import com.web.browser.singleton.AppDatabase
import com.web.browser.view.downloads.DownloadsFragment
import com.web.browser.view.history.HistoryFragment
import com.web.browser.view.tab.BrowserTabsView
import com.web.browser.webengine.webview.JsScripts
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.welnovel.messenger.browser.BrowserActivity
import org.welnovel.messenger.browser.BrowserLauncher
import media.MediaStoreProvider
import server.WebSiteServer
import testutil.AppTest
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** The browser page as a link in the app opens it: browsing, tabs, the menu's pages, downloads. */
@RunWith(RobolectricTestRunner::class)
class BrowserPageTest {
    private val site = WebSiteServer()

    /** The database stays open across the tests of the class: each starts with no stored tab. */
    @Before
    fun noStoredTabs() = runBlocking { AppDatabase.getInstance().tabsDao().deleteAll(false) }

    @After
    fun stop() = site.stop()

    private fun <T : View> BrowserActivity.view(id: Int): T = findViewById<T>(id)!!

    private fun open(url: String): BrowserActivity {
        BrowserLauncher.open(AppTest.context(), url)
        val intent: Intent = shadowOf(AppTest.context() as android.app.Application).nextStartedActivity
        return Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get().also { a -> AppTest.waitFor { a.webView != null } }
    }

    @Test
    fun linkLoadsInATabAndTheVisitIsKept() {
        AppContextHolder.config().homePageMode = Config.HomePageMode.CUSTOM
        AppContextHolder.config().homePageStore.url = site.address + "/home"
        val activity = open(site.address + "/news")
        val page = (activity.supportFragmentManager.findFragmentById(R.id.main) as InnerBrowserFragment)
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

        shadowOf(webView).onLongClickListener.onLongClick(webView)
        assertEquals(JsScripts.linkScript, shadowOf(webView).lastEvaluatedJavascript)
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue("\"" + site.address + "/linked\"")
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        assertEquals(2, page.tabsModel.tabs.size)
        assertEquals(site.address + "/linked", shadowOf(activity.webView).lastLoadedUrl)
        page.onTabSelected(activity.view<ViewGroup>(R.id.tabs_layout).getChildAt(0) as BrowserTabsView, page.tabsModel.tabs[0])
        activity.view<View>(R.id.btn_search).performClick()
        val address = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(address).view as EditText).setText("typed.example/path")
        address.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://typed.example/path", shadowOf(webView).lastLoadedUrl)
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
        val page = (activity.supportFragmentManager.findFragmentById(R.id.main) as InnerBrowserFragment)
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
        val dao = AppDatabase.getInstance().tabsDao()
        AppTest.waitFor { runBlocking { dao.getAll(false) }.map { it.isSelected } == listOf(true, false) }

        // Opened again as the main page's row opens it: the stored tabs in their order, the selected one shown.
        val again = Robolectric.buildActivity(BrowserActivity::class.java, Intent(AppTest.context(), BrowserActivity::class.java)).setup().get()
        AppTest.waitFor { again.webView != null }
        val restored = (again.supportFragmentManager.findFragmentById(R.id.main) as InnerBrowserFragment).tabsModel.tabs
        assertEquals(listOf(first.id, page.tabsModel.tabs[1].id), restored.map { it.id })
        assertEquals(site.address + "/a", shadowOf(again.webView).lastLoadedUrl)
        assertEquals("2", again.view<TextView>(R.id.btn_tabs).text.toString())
        // With a link, the link opens in a new tab after them.
        val linked = open(site.address + "/b")
        assertEquals(listOf(false, false, true), (linked.supportFragmentManager.findFragmentById(R.id.main) as InnerBrowserFragment).tabsModel.tabs.map { it.isSelected })
        assertEquals(site.address + "/b", shadowOf(linked.webView).lastLoadedUrl)

        rows.getChildAt(0).findViewById<View>(R.id.close_button)!!.performClick()
        assertEquals(1, page.tabsModel.tabs.size)
        assertEquals(true, page.tabsModel.tabs[0].isSelected)
        AppTest.waitFor { runBlocking { dao.getAll(false) }.none { it.id == first.id } }

        page.onCloseAllClicked(tabs)
        AppTest.waitFor { page.tabsModel.tabs.size == 1 && runBlocking { dao.getAll(false) }.size == 1 }
        assertEquals(true, page.selectedTab!!.webView!!.isAttachedToWindow)
    }

    @Test
    fun aRecreatedPageShowsTheStoredTabsAgain() {
        BrowserLauncher.open(AppTest.context(), site.address + "/r")
        val controller = Robolectric.buildActivity(BrowserActivity::class.java, shadowOf(AppTest.context() as android.app.Application).nextStartedActivity).setup()
        AppTest.waitFor { controller.get().webView != null }
        val old = controller.get().webView!!
        AppTest.waitFor { runBlocking { AppDatabase.getInstance().tabsDao().getAll(false) }.size == 1 }
        controller.recreate()
        assertEquals(true, shadowOf(old).wasDestroyCalled())
        AppTest.waitFor { controller.get().webView != null }
        assertEquals(site.address + "/r", shadowOf(controller.get().webView).lastLoadedUrl)
        assertEquals(1, (controller.get().supportFragmentManager.findFragmentById(R.id.main) as InnerBrowserFragment).tabsModel.tabs.size)
    }

    private fun menu(activity: BrowserActivity, item: Int) {
        activity.view<View>(R.id.btn_more).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun menuBookmarksThePageAndOpensTheHistoryAndDownloadsPages() {
        val url = site.address + "/menu"
        val activity = open(url)
        val webView = activity.webView!!
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        val db = AppDatabase.getInstance().openHelper.writableDatabase
        fun count(sql: String, arg: Any) = db.query(sql, arrayOf(arg)).use { it.moveToFirst(); it.getInt(0) }
        AppTest.waitFor { count("SELECT COUNT(*) FROM history WHERE url = ?", url) == 1 }

        menu(activity, 0)
        (ShadowDialog.getLatestDialog() as FavoriteEditDialog).findViewById<Button>(R.id.btnDone)!!.performClick()
        AppTest.waitFor { count("SELECT COUNT(*) FROM favorites WHERE URL = ?", url) == 1 }

        menu(activity, 1)
        val history = activity.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().single().view as ViewGroup
        val search = history.getChildAt(0) as EditText
        val list = history.getChildAt(2) as ListView
        search.setText("no such page")
        AppTest.waitFor { list.adapter.count == 0 }
        assertEquals(View.VISIBLE, history.getChildAt(1).visibility)
        search.setText(url)
        AppTest.waitFor { list.adapter.count == 1 }
        list.performItemClick(null, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, (activity.supportFragmentManager.findFragmentById(R.id.main) as InnerBrowserFragment).tabsModel.tabs.size)
        assertEquals(url, shadowOf(activity.webView).lastLoadedUrl)
        assertEquals(true, (activity.supportFragmentManager.findFragmentById(R.id.main) as InnerBrowserFragment).isVisible)

        val file = "menu-" + site.address.substringAfterLast(':') + ".pdf"
        db.execSQL("INSERT INTO downloads (time, bytes_received, url, filename, filepath, size) VALUES (?, 1, ?, ?, ?, 1)",
            arrayOf<Any>(System.currentTimeMillis(), url, file, "content://media/external/downloads/1"))
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        menu(activity, 2)
        val downloads = activity.supportFragmentManager.fragments.filterIsInstance<DownloadsFragment>().single().view as ListView
        AppTest.waitFor { (0 until downloads.adapter.count).any { downloads.adapter.getItem(it) == file } }
        downloads.performItemClick(null, (0 until downloads.adapter.count).first { downloads.adapter.getItem(it) == file }, 0)
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        AppTest.waitFor { count("SELECT COUNT(*) FROM downloads WHERE filename = ?", file) == 0 &&
            (0 until downloads.adapter.count).none { downloads.adapter.getItem(it) == file } }
    }

    @Test
    fun aDownloadThePageStartsRunsInTheDownloadServiceAndAFailureIsTold() {
        val context = AppTest.context()
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val intent = Intent(context, DownloadService::class.java)
        val service = Robolectric.buildService(DownloadService::class.java, intent).create().get()
        shadowOf(context as android.app.Application).setComponentNameAndServiceForBindService(
            ComponentName(context, DownloadService::class.java), service.onBind(intent))
        @Suppress("DEPRECATION")
        val declared = context.packageManager.getServiceInfo(ComponentName(context, DownloadService::class.java), 0)
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC, declared.foregroundServiceType)

        val data = ByteArray(3000) { (it % 13).toByte() }
        val disposition = "attachment; filename=\"browser-report.pdf\""
        site.put("/files/r", data, "application/pdf", disposition)
        val activity = open(site.address + "/files")
        val listener = shadowOf(activity.webView).downloadListener
        listener.onDownloadStart(site.address + "/files/r", "TestAgent/2", disposition, "application/pdf", 3000)
        assertEquals(activity.getString(R.string.download_started), ShadowToast.getTextOfLatestToast())
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "browser-report.pdf")
        AppTest.waitFor { file.exists() && file.length() == 3000L }
        assertEquals(data.toList(), file.readBytes().toList())
        assertEquals("TestAgent/2", site.header(0, "User-Agent"))

        site.fail("/files/gone", 500, 1)
        listener.onDownloadStart(site.address + "/files/gone", "TestAgent/2", "attachment; filename=\"gone.pdf\"", "application/pdf", 10)
        AppTest.waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.error) + ": gone.pdf" }

        // The failed download kept its row with no output: deleting it takes the row only.
        menu(activity, 2)
        val downloads = activity.supportFragmentManager.fragments.filterIsInstance<DownloadsFragment>().single().view as ListView
        AppTest.waitFor { (0 until downloads.adapter.count).any { downloads.adapter.getItem(it) == "gone.pdf" } }
        downloads.performItemClick(null, (0 until downloads.adapter.count).first { downloads.adapter.getItem(it) == "gone.pdf" }, 0)
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        AppTest.waitFor { runBlocking { AppDatabase.getInstance().downloadDao().getAllDownloads() }.none { it.filename == "gone.pdf" } }
    }
}
