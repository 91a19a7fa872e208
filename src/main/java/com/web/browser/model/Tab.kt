package com.web.browser.model

import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebView
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.File
import java.io.FileOutputStream

/**
 * A browser tab, stored in the tabs table; the page it shows (web view, thumbnail) is held in memory.
 */
@Entity(tableName = "tabs")
class Tab(
    @PrimaryKey(autoGenerate = true) var id: Long,
    var url: String,
    var title: String,
    @ColumnInfo(name = "selected") var isSelected: Boolean,
    var thumbnailHash: String?,
    var faviconHash: String?,
    @ColumnInfo(name = "incognito") var isIncognito: Boolean,
    var position: Int,
    @ColumnInfo(name = "wv_state") var wvState: ByteArray?,
    @ColumnInfo(name = "wv_state_file") var wvStateFile: String?,
    var adblock: Boolean?,
    var scale: Float?
) {
    @Ignore
    var webView: WebView? = null

    @Ignore
    var thumbnail: Bitmap? = null

    /** The site's icon, from FaviconsPool. */
    @Ignore
    var favicon: Bitmap? = null

    @Ignore
    val thumbnailGenerator = ThumbnailGenerator()

    /** Takes the url and title of the page the tab's web view shows. */
    fun refresh() {
        val view = webView ?: return
        view.url?.let { url = it }
        view.title?.let { title = it }
    }

    /** Popups and dialogs that no user gesture opened are blocked, unless blocking is off for the tab. */
    fun shouldBlock(dialog: Boolean, userGesture: Boolean): Boolean {
        return adblock != false && !userGesture
    }

    /** Writes the thumbnail as a PNG under files/thumbnails, named by the tab's thumbnail hash. */
    fun saveThumbnail(context: Context, bitmap: Bitmap) {
        val dir = File(context.filesDir, "thumbnails")
        dir.mkdirs()
        val hash = thumbnailHash ?: "tab-$id"
        FileOutputStream(File(dir, "$hash.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        thumbnailHash = hash
        thumbnail = bitmap
    }

    /** Scales a page picture down to the tab list's thumbnail size. */
    class ThumbnailGenerator {
        fun generate(source: Bitmap?): Bitmap? {
            if (source == null || source.width == 0 || source.height == 0) return null
            val width = minOf(source.width, THUMBNAIL_WIDTH)
            return Bitmap.createScaledBitmap(source, width, source.height * width / source.width, true)
        }
    }

    companion object {
        const val THUMBNAIL_WIDTH = 320
    }
}
