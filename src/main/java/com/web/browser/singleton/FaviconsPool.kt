package com.web.browser.singleton

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.tencent.shadow.core.runtime.ShadowWebView
import org.welnovel.messenger.ApplicationLoader
import com.web.browser.model.Host
import app.log.AppLogger
import app.log.FaviconStore
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Pool for favicons. Use it to get favicon for a given url and cache icon
 * in memory and disk.
 *
 */
object FaviconsPool {

    private val TAG = FaviconsPool::class.java.simpleName

    private val faviconStore = FaviconStore()

    /**
     * sizeOf returns bytes, so the limit is 10 MiB of bitmap memory rather than an entry count.
     */
    private val memoryCache: LruCache<String, Bitmap> = object : LruCache<String, Bitmap>(10 * 1024 * 1024) {
        // 10MB
        override fun sizeOf(key: String, value: Bitmap): Int {
            return value.byteCount
        }
    }

    /**
     * Clear the memory cache. Use it when memory need to be freed.
     */
    fun clearMemoryCache() {
        memoryCache.evictAll()
    }

    fun getStore(): FaviconStore {
        return faviconStore
    }

    const val FAVICONS_DIR = "favicons"

    const val ICON_SIZE = 120

    /**
     * This is rebuilt on every access from the current context's cache directory.
     */
    val faviconDirectory: String
        get() = StringBuilder()
            .append(
                ApplicationLoader.applicationContext.cacheDir.absolutePath)
            .append(File.separator)
            .append(FAVICONS_DIR)
            .toString()

    /**
     * Find closest icon regarding the size.
     *
     * @param icons          list of icons
     * @param preferredWidth width wanted
     * @param preferredHeight height preferred
     * @return the closest match, if there is one.
     */
    private fun findClosest(icons: List<FaviconStore.IconInfo>, preferredWidth: Int, preferredHeight: Int): FaviconStore.IconInfo? {
        var currentIcon: FaviconStore.IconInfo? = null
        var currentDist = Int.MAX_VALUE
        for (icon in icons) {
            // Manhattan distance from the wanted size: 128x128 scores 16 and 96x96 scores 48
            // against 120x120. On a tie the earlier icon is kept. An empty list returns null.
            val dist = abs(icon.width - preferredWidth) + abs(icon.height - preferredHeight)
            if (dist < currentDist) {
                currentIcon = icon
                currentDist = dist
            }
        }
        return currentIcon
    }

    private suspend fun downloadIcon(iconInfo: FaviconStore.IconInfo): Bitmap? {
        return withContext(context = Dispatchers.IO) {
            val url = URL(iconInfo.url)
            var urlConnection = url.openConnection()
            urlConnection.connect()
            var inputStream = urlConnection.getInputStream()

            // First decode with inJustDecodeBounds=true to check dimensions
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(inputStream, null, options)
            inputStream.close()

            val outWidth = options.outWidth
            val outHeight = options.outHeight
            // Integer division, so any side under 512 gives 0, which BitmapFactory treats as no
            // subsampling. For example, 1100x600 gives max(2, 1) = 2, a half-size decode.
            val ratio = max(outWidth / 512, outHeight / 512)

            options.inJustDecodeBounds = false
            options.inSampleSize = ratio

            // The bounds pass consumed the first stream, so the pixel decode needs a new
            // connection.
            urlConnection = url.openConnection()
            inputStream = urlConnection.getInputStream()
            val bitmap = BitmapFactory.decodeStream(inputStream, null, options)
            inputStream.close()
            return@withContext bitmap
        }
    }

    /**
     * Writes the icon as a PNG under the favicon folder, named by the host, and keeps its path in
     * the host's row, so get finds it after the app restarts.
     */
    private suspend fun storeFavicon(urlOrHost: String, bitmap: Bitmap, host: Host?) {
        withContext(context = Dispatchers.IO) {
            val file = File(faviconDirectory, "$urlOrHost.png")
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val row = host ?: Host(urlOrHost, null)
            row.title = file.absolutePath
            AppDatabase.getInstance().hostsDao().insert(row)
        }
    }

    /**
     * Get the favicon for DNS host. It will find a file in the cache or fetch the favicon
     * online vial HTTP.
     *
     * @param urlOrHost url or host to figure out which favicon need to fetch for.
     * @return the favicon of the host.
     */
    suspend fun get(urlOrHost: String): Bitmap? {
        AppLogger.debug(TAG, "get: ${urlOrHost}")
        if(!urlOrHost.startsWith("http://", true) && !urlOrHost.startsWith("https://", true)) {
            // This is a host, not an URL
            if (urlOrHost.contains("://")) {
                // This is a different protocol then https and http, better not handle it.
                return null
            }
            // Try https first
            var bitmap: Bitmap?
            bitmap = get("https://" + urlOrHost)
            if (bitmap != null)
                return bitmap
            // Second chance, try http
            bitmap = get("http://" + urlOrHost)
            if (bitmap != null)
                return bitmap
        } else {
            // This is an URL

            try {
                val targetUrl = URL(urlOrHost)
                // A URL without a host component gives up instead of caching under a null key.
                val domain = targetUrl.host ?: return null

                // Caching layer
                val bitmapFromMemory: Bitmap? = memoryCache.get(domain)
                if (bitmapFromMemory != null) {
                    return bitmapFromMemory
                }
                val host: Host? = AppDatabase.getInstance().hostsDao().findByHost(domain)
                if(host != null) {
                    // The host's title field is passed to decodeFile as a file path.
                    val favicon = host?.title
                    if (favicon != null) {
                        AppLogger.debug(TAG, "get: favicon found in db for ${domain}")
                        val bitmapFromFile: Bitmap? = withContext(Dispatchers.IO) {
                            BitmapFactory.decodeFile(favicon)
                        }
                        if (bitmapFromFile != null) {
                            AppLogger.debug(TAG, "get: favicon loaded from file for ${domain}")
                            memoryCache.put(domain, bitmapFromFile)
                            return bitmapFromFile
                        }
                    }
                } else {
                    AppLogger.debug(TAG, "get: favicon not found in db for ${domain}")
                }

                // Any failure while listing icons yields an empty list, which skips straight to
                // the WebView fallback.
                val favicons: ArrayList<FaviconStore.IconInfo> = try {
                    withContext(context = Dispatchers.IO) {
                        val icons: ArrayList<FaviconStore.IconInfo> = ArrayList()
                        for (icon in targetUrl.fetchFavicons()) {
                            val info = FaviconStore.IconInfo(icon.href)
                            // Add to the list of icons
                            icons.add(info)
                        }
                        icons
                    }
                } catch (exIO: Exception) {
                    exIO.printStackTrace()
                    ArrayList<FaviconStore.IconInfo>()
                }
                AppLogger.debug(TAG, "get: favicons found: ${favicons.size}")
                // Get the favicon
                while (favicons.isNotEmpty()) {
                    // The loop condition guarantees a non-empty list, so findClosest cannot return
                    // null here.
                    val info: FaviconStore.IconInfo = findClosest(favicons, ICON_SIZE, ICON_SIZE)!!
                    val bitmapFromOnline: Bitmap? = try {
                        downloadIcon(info)
                    } catch (ioExc: Exception) {
                        ioExc.printStackTrace()
                        // Try the next available icon
                        null
                    }
                    if (bitmapFromOnline != null) {
                        AppLogger.debug(TAG, "get: favicon downloaded for ${domain}")
                        memoryCache.put(domain, bitmapFromOnline)
                        storeFavicon(domain, bitmapFromOnline, host)
                        return bitmapFromOnline
                    }
                    AppLogger.debug(TAG, "get: favicon download failed for ${info.url}")
                    // Dropping the failed icon lets the next closest one be tried. The loop ends
                    // once every candidate has failed.
                    favicons.remove(info)
                }

                // Last resort: let a WebView load the page and report its icon
                withContext(Dispatchers.Main) {
                    val webView: WebView = ShadowWebView(ApplicationLoader.applicationContext)
                    webView.webChromeClient = object: WebChromeClient() {
                        override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
                            super.onReceivedIcon(view, icon)
                            icon?.let {
                                AppLogger.debug(TAG, "get: favicon received from webview for ${domain}")
                                memoryCache.put(domain, icon)
                                // onReceivedIcon is not a suspend function, so runBlocking bridges
                                // into storeFavicon on the callback's thread.
                                runBlocking { storeFavicon(domain, icon, host) }
                            }
                            view?.post { view.destroy() }
                        }
                    }
                    webView.loadUrl(urlOrHost)
                    webView
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure, including a malformed URL, ends with null instead of propagating.
                return null
            }
        }

        return null
    }
}
