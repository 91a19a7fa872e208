/*
 * Downloads a URL over HttpURLConnection on whichever thread runs it. It first records the
 * download in the database so it has an id, then streams the response body into storage opened by
 * DownloadStorage. Progress, failure and completion all go through the DownloadTask.Callback
 * passed in, and the shared Download object is updated before each call. Only 503 and 504
 * responses are retried; any other non-200 code or thrown exception ends the task with a failure.
 */
package com.web.browser.service.downloads

import android.webkit.CookieManager
import app.log.AppLogger
import util.FileNameUtils
import com.web.browser.model.Download
import com.web.browser.singleton.AppDatabase
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * downloadInfo is changed in place throughout run, so anyone holding the same Download sees its
 * id, filename, title and byte counts change.
 */
class FileDownloadTask(override var downloadInfo: Download, private val userAgent: String?, val callback: DownloadTask.Callback) : Runnable, DownloadTask {

    override fun run() {

        // The row is inserted before any network work, so even a malformed URL or failed request
        // leaves a stored download with an id.
        downloadInfo.downloadId = AppDatabase.getInstance().downloadDao().insertDownload(downloadInfo)

        val url = try {
            URL(downloadInfo.url)
        } catch (e: Exception) {
            downloadInfo.totalBytes = Download.UNKNOWN_SIZE
            // A malformed URL fails with code 0 and the exception text. This return comes before
            // the try, so cleanup is called here explicitly because the finally block does not
            // run.
            callback.onTaskFailed(this, 0, e.toString())
            DownloadStorage.cleanupDownload(downloadInfo)
            return
        }
        var outputStream: OutputStream? = null
        var inputStream: InputStream? = null
        var con: HttpURLConnection? = null
        try {
            var tryCount = 0
            while (true) {
                // Each attempt opens a fresh connection, disconnecting the previous attempt's one
                // first; con is null on the first pass.
                con?.disconnect()
                con = url.openConnection() as HttpURLConnection
                con.readTimeout = 10000
                con.connectTimeout = 20000
                con.setRequestProperty("User-Agent", userAgent)
                if (downloadInfo.contentType != null) con.setRequestProperty("Content-Type", downloadInfo.contentType)
                if (downloadInfo.userAgent != null) con.setRequestProperty("Referer", downloadInfo.userAgent)
                con.useCaches = false

                // Cookies that WebView holds for this URL are forwarded, so downloads that need a
                // session still get it.
                val cookies = CookieManager.getInstance().getCookie(url.toString())
                if (cookies != null) con.setRequestProperty("cookie", cookies)

                // Waits three seconds before every attempt after the first. Five 503 or 504
                // replies in a row mean five requests and four waits, about 12 seconds of sleeping
                // before the failure.
                if (tryCount > 0) Thread.sleep(3000L)
                con.connect()

                val responseCode = con.responseCode
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    inputStream = con.inputStream
                    // contentLength is -1 when the server sends no usable length, so totalBytes
                    // can be negative until the completion step overwrites it.
                    downloadInfo.totalBytes = con.contentLength.toLong()

                    if (con.headerFields.containsKey("Content-Disposition")) {
                        val contentType = con.getHeaderField("Content-Type")
                        downloadInfo.filename = FileNameUtils.resolveFileName(
                                downloadInfo.url,
                                con.getHeaderField("Content-Disposition"),
                                contentType
                        )
                        // Keeps the directory of the existing title and swaps in the resolved
                        // name, so /sdcard/Download/file.bin with name report.pdf becomes
                        // /sdcard/Download/report.pdf. A title with no parent yields the name
                        // resolved against the working directory.
                        downloadInfo.title = File(File(downloadInfo.title).parentFile, downloadInfo.filename).absolutePath
                    }
                    // Comes after the Content-Disposition handling, so whatever openOutputStream
                    // reads from downloadInfo already includes the resolved name.
                    outputStream = DownloadStorage.openOutputStream(downloadInfo)
                    AppLogger.debug(TAG, "URI: " + downloadInfo.filename)

                    val buffer = ByteArray(4096)
                    var bytesRead: Int
                    var copiedData = 0L
                    bytesRead = inputStream.read(buffer)
                    while (bytesRead != -1) {
                        if (downloadInfo.running) {
                            downloadInfo.bytesReceived = 0L
                            downloadInfo.totalBytes = Download.UNKNOWN_ID
                            callback.onTaskStarted(this)
                            return
                        }
                        // copiedData is a Long, so sizes past Int range still count. Progress is
                        // reported after each read of up to 4096 bytes; a 10000-byte body read as
                        // 4096, 4096 and 1808 gives three progress calls.
                        copiedData += bytesRead.toLong()
                        outputStream.write(buffer, 0, bytesRead)
                        downloadInfo.bytesReceived = copiedData
                        callback.onTaskProgress(this)
                        bytesRead = inputStream.read(buffer)
                    }
                    // Breaking out is the only way to reach the success reporting after the
                    // finally block.
                    break
                } else if (responseCode == HttpURLConnection.HTTP_UNAVAILABLE || responseCode == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    // Retry these responses up to five times
                    if (++tryCount >= 5) {
                        downloadInfo.totalBytes = Download.UNKNOWN_SIZE
                        callback.onTaskFailed(this, con.responseCode, con.responseMessage)
                        return
                    }
                } else {
                    downloadInfo.totalBytes = Download.UNKNOWN_SIZE
                    callback.onTaskFailed(this, con.responseCode, con.responseMessage)
                    return
                }
            }
        } catch (e: Exception) {
            // Exceptions, including an interrupt during the retry sleep, are reported with code 0
            // to set them apart from HTTP failures. The finally block still closes the streams and
            // cleans up.
            downloadInfo.totalBytes = Download.UNKNOWN_SIZE
            callback.onTaskFailed(this, 0, e.toString())
            return
        } finally {
            // Close failures are swallowed, so they cannot replace the outcome already reported.
            try {
                outputStream?.close()
                inputStream?.close()
            } catch (ignored: IOException) {

            }

            con?.disconnect()
            DownloadStorage.cleanupDownload(downloadInfo)
        }

        // On success the total becomes the count actually written, replacing -1 or a mismatched
        // Content-Length before the final callback.
        downloadInfo.totalBytes = downloadInfo.bytesReceived
        callback.onTaskStarted(this)
    }

    companion object {
        /**
         * Exposes the private log tag to other classes.
         */
        val tag: String
            get() = TAG

        private val TAG = FileDownloadTask::class.java.simpleName
    }
}
