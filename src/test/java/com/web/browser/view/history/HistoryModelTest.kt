package com.web.browser.view.history

import com.web.browser.singleton.AppDatabase
import com.web.browser.utils.activemodel.ActiveModelRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.AppTest

/** Browsing history: pages newest first, and a search in titles and addresses. */
@RunWith(RobolectricTestRunner::class)
class HistoryModelTest {
    @Test
    fun loadsPagesAndSearches() {
        val db = AppDatabase.getInstance().openHelper.writableDatabase
        listOf(Triple(1L, "https://news.example/a", "Morning news"), Triple(2L, "https://shop.example/b", "Shoes"),
            Triple(3L, "https://docs.example/news", "Manual")).forEach { (time, url, title) ->
            db.execSQL("INSERT INTO history (time, url, domain, title) VALUES (?, ?, '', ?)", arrayOf<Any>(time, url, title))
        }
        val model = ActiveModelRegistry.get(HistoryModel::class, this)
        model.loadItems(true)
        AppTest.waitFor { model.items.value.isNotEmpty() }
        assertEquals(listOf("Manual", "Shoes", "Morning news"), model.items.value.map { it.title })

        model.query = "news"
        model.loadItems(true, 0)
        AppTest.waitFor { model.items.value.size == 2 }
        assertEquals(listOf("Manual", "Morning news"), model.items.value.map { it.title })

        model.query = ""
        model.loadItems(false, 2)
        AppTest.waitFor { model.items.value.size == 1 }
        assertEquals("Morning news", model.items.value[0].title)
    }
}
