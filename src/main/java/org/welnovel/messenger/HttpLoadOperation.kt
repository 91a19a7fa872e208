package org.welnovel.messenger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.welnovel.messenger.okhttp.OkHttpClientProvider
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

/** Downloads over HTTP. */
class HttpLoadOperation {

    /** One file's download, range by range, into its place in the file. */
    class HttpTask(private val url: String, private val file: File) {
        private var resolvedUrl: String? = null

        /** The URL to load: followed through its redirects once, or again when forced. */
        suspend fun getDownloadUrl(force: Boolean): String = withContext(Dispatchers.IO) {
            resolvedUrl?.takeIf { !force } ?: run {
                val request = Request.Builder().url(url).head().build()
                OkHttpClientProvider.getClient().newCall(request).execute().use { it.request.url.toString() }
            }.also { resolvedUrl = it }
        }

        suspend fun download(source: String, range: HttpRanges.Range) = withContext(Dispatchers.IO) {
            val request = Request.Builder().url(source).header("Range", "bytes=${range.start}-${range.end}").build()
            OkHttpClientProvider.getClient().newCall(request).execute().use { response ->
                if (response.code != 206) {
                    throw IOException("range not served: ${response.code}")
                }
                RandomAccessFile(file, "rw").use {
                    it.seek(range.start)
                    it.write(response.body!!.bytes())
                }
            }
        }
    }
}
