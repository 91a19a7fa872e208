package com.web.browser.view.tab

import android.graphics.Bitmap
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.fragment.app.FragmentActivity
import com.web.browser.model.Tab
import com.web.browser.singleton.AppDatabase
import com.web.browser.view.main.AnimationEndHider
import com.web.browser.view.main.InnerBrowserFragment
import com.web.browser.view.main.TabsModel
import com.web.browser.view.main.clearAllTabsCoroutine
import com.web.browser.view.main.isDialogsBlockingEnabledCoroutine
import com.web.browser.view.main.pageFinishedCoroutine
import com.web.browser.view.main.saveTab
import com.web.browser.view.main.shouldBlockNewWindowCoroutine
import com.web.browser.widgets.CardView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.AppTest
import java.io.File

/** The tab list on the browser page, the tab database and the page's helpers. */
@RunWith(RobolectricTestRunner::class)
class TabsTest {
    private fun tab(url: String, position: Int) = Tab(0, url, url.substringAfter("//"), false, null, null, false, position, null, null, null, null)

    @Test
    fun tabListShowsTabsAndTellsItsListener() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = BrowserTabsView(activity)
        val model = TabsModel()
        model.tabs.add(tab("https://a.example", 0))
        view.model = model
        val events = ArrayList<String>()
        view.listener = object : BrowserTabsView.TabsViewListener {
            override fun onTabSelected(view: BrowserTabsView, tab: Tab?) { events.add("select " + tab?.title) }
            override fun onTabClosed(view: BrowserTabsView, tab: Tab?) { events.add("close " + tab?.title) }
            override fun onNewTabClicked(view: BrowserTabsView) { events.add("new") }
            override fun onMenuClicked(view: BrowserTabsView) { events.add("menu") }
            override fun onTabsButtonClicked(view: BrowserTabsView) { events.add("tabs") }
            override fun onCloseAllClicked(view: BrowserTabsView) {}
            override fun onOverflowClicked(view: BrowserTabsView) {}
        }
        activity.setContentView(view)
        view.hide()
        assertEquals(View.GONE, view.visibility)
        model.tabs.add(tab("https://b.example", 1))
        view.show()
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 480, 800)
        val rows = view.binding.tabsRecycler
        assertEquals(2, rows.childCount)
        rows.getChildAt(1).performClick()
        rows.getChildAt(0).findViewById<View>(com.web.browser.R.id.close_button)!!.performClick()
        view.binding.newTabButton.performClick()
        view.binding.menuButton.performClick()
        view.binding.tabsButton.performClick()
        assertEquals(listOf("select b.example", "close a.example", "new", "menu", "tabs"), events)
        assertEquals(listOf(32f, 32f, 0f, 0f), (view.binding.root as CardView).cornerRadiiArray!!.toList())
    }

    @Test
    fun tabsAreSavedAndThePageHelpersWork() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = InnerBrowserFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val dao = AppDatabase.getInstance().tabsDao()
        val first = tab("https://a.example", 0)
        first.isSelected = true
        runBlocking { saveTab(first) }
        first.title = "Renamed"
        runBlocking { saveTab(first) }
        val second = tab("https://b.example", 1)
        second.isSelected = true
        runBlocking { saveTab(second) }
        assertEquals(listOf("Renamed" to false, "b.example" to true), runBlocking { dao.getAll(false) }.map { it.title to it.isSelected })
        runBlocking { dao.updatePositions(listOf(second, first)) }
        assertEquals(listOf(second.id, first.id), runBlocking { dao.getAll(false) }.map { it.id })

        fragment.tabsModel.tabs.addAll(listOf(first, second))
        runBlocking { clearAllTabsCoroutine(fragment) }
        AppTest.waitFor { runBlocking { dao.getAll(false) }.size == 3 }
        assertEquals(2, fragment.tabsModel.tabs.indexOfFirst { it.isSelected })

        val callback = InnerBrowserFragment.WebEngineCallback(first)
        assertTrue(runBlocking { isDialogsBlockingEnabledCoroutine(callback) })
        assertFalse(runBlocking { shouldBlockNewWindowCoroutine(callback, dialog = false, userGesture = true) })
        first.adblock = false
        assertFalse(runBlocking { shouldBlockNewWindowCoroutine(callback, dialog = false, userGesture = false) })
        first.thumbnail = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888)
        runBlocking { pageFinishedCoroutine(callback, fragment) }
        assertEquals(320, first.thumbnail!!.width)
        assertTrue(File(activity.filesDir, "thumbnails/${first.thumbnailHash}.png").exists())

        val overlay = fragment.getOverlayHolder()!!.overlayView!!
        overlay.visibility = View.VISIBLE
        AnimationEndHider(fragment).onAnimationEnd(AlphaAnimation(0f, 1f))
        assertEquals(View.GONE, overlay.visibility)
    }
}
