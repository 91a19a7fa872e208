package com.web.browser.singleton

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.WebSiteServer
import testutil.AppTest
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

/** Favicons: fetched from the site the page names them on, then from memory, or from a stored host. */
@RunWith(RobolectricTestRunner::class)
class FaviconsPoolTest {
    private fun png(size: Int): ByteArray {
        val out = ByteArrayOutputStream()
        ImageIO.write(BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB), "png", out)
        return out.toByteArray()
    }

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    private fun get(urlOrHost: String): Bitmap? {
        val result = GlobalScope.async(Dispatchers.IO) { FaviconsPool.get(urlOrHost) }
        AppTest.waitFor { result.isCompleted }
        return result.getCompleted()
    }

    @Test
    fun fetchesFromTheSiteThenMemoryOrTheStoredHost() {
        val site = WebSiteServer()
        site.put("/", "<html><head><link rel=\"shortcut icon\" href=\"/img/icon.png\"></head></html>".toByteArray(), "text/html", null)
        site.put("/img/icon.png", png(48), "image/png", null)
        val fetched = get(site.address + "/")!!
        assertEquals(48, fetched.width)
        site.stop()
        assertSame(fetched, get(site.address + "/other"))
        FaviconsPool.clearMemoryCache()
        assertEquals(48, get(site.address + "/after-restart")!!.width)
        assertTrue(File(FaviconsPool.faviconDirectory, "127.0.0.1.png").exists())

        assertNull(get("http://localhost:9/"))
        val file = File(AppTest.context().cacheDir, "stored.png")
        file.writeBytes(png(16))
        AppDatabase.getInstance().openHelper.writableDatabase.execSQL(
            "INSERT INTO hosts (host, title) VALUES (?, ?)", arrayOf<Any>("localhost", file.path))
        assertEquals(16, get("http://localhost:9/")!!.width)
        assertNull(get("ftp://localhost/"))
    }
}
