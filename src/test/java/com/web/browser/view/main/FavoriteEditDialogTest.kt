package com.web.browser.view.main

import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.web.browser.R
import com.web.browser.model.Favorite
import com.web.browser.singleton.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.AppTest

/** The bookmark dialog on the browser page: a new bookmark is saved, a stored one is toggled off. */
@RunWith(RobolectricTestRunner::class)
class FavoriteEditDialogTest {
    private fun count(url: String): Int = AppDatabase.getInstance().openHelper.readableDatabase
        .query("SELECT COUNT(*) FROM favorites WHERE URL = ?", arrayOf<Any>(url)).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun savesANewBookmarkAndTogglesAStoredOne() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = InnerBrowserFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val item = Favorite()
        val dialog = FavoriteEditDialog(activity, FavoriteToggleListener(fragment), item)
        dialog.show()
        assertEquals(activity.getString(R.string.new_bookmark), shadowOf(dialog).title)
        dialog.findViewById<EditText>(R.id.etTitle)!!.setText("Example")
        dialog.findViewById<EditText>(R.id.etUrl)!!.setText("example.com/start")
        dialog.findViewById<Button>(R.id.btnDone)!!.performClick()
        AppTest.waitFor { item.favoriteId != 0L }
        assertEquals(1, count("https://example.com/start"))

        val again = FavoriteEditDialog(activity, FavoriteToggleListener(fragment), item)
        assertEquals(activity.getString(R.string.edit), shadowOf(again).title)
        again.show()
        again.findViewById<Button>(R.id.btnCancel)!!.performClick()
        assertEquals(1, count("https://example.com/start"))
        val third = FavoriteEditDialog(activity, FavoriteToggleListener(fragment), item)
        third.show()
        third.findViewById<EditText>(R.id.etUrl)!!.setText("ftp://files.example")
        third.findViewById<Button>(R.id.btnDone)!!.performClick()
        AppTest.waitFor { count("https://example.com/start") == 0 }
        assertEquals("ftp://files.example", item.url)
        assertNotEquals(0L, item.favoriteId)
    }
}
