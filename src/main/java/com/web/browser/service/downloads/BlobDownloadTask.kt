/*
 * Decodes a base64 payload held in memory and writes it to the download's destination in one pass,
 * reporting the outcome through the callback on the executor thread that runs it.
 */
package com.web.browser.service.downloads

import android.util.Base64

import com.web.browser.model.Download
import com.web.browser.singleton.AppDatabase

class BlobDownloadTask(
    override var downloadInfo: Download,
    val blobBase64Data: String,
    val callback: DownloadTask.Callback
) : Runnable, DownloadTask {
    override fun run() {
        val database = AppDatabase.getInstance();
        // The row is inserted first so its id exists for the updates made later by DownloadStorage
        // and the callback.
        downloadInfo.downloadId = database.downloadDao().insertDownload(downloadInfo)
        try {
            // Strip the data URL prefix before decoding
            val bytes = Base64.decode(
                blobBase64Data.replace("data:" + downloadInfo.contentType + ";base64,", "", false),
                Base64.DEFAULT
            )
            val fos = DownloadStorage.openOutputStream(downloadInfo)
            fos.buffered().use { it.write(bytes) }
            downloadInfo.totalBytes = bytes.size.toLong()
            downloadInfo.bytesReceived = downloadInfo.totalBytes
        } catch (exception: Exception) {
            val errorMessage = exception.toString()
            downloadInfo.totalBytes = Download.UNKNOWN_SIZE
            callback.onTaskFailed(this, 0, errorMessage)
            return
        } finally {
            // Runs after success and failure alike, so DownloadStorage can settle the entry
            // whichever way writing ended.
            DownloadStorage.cleanupDownload(downloadInfo)
        }
        callback.onTaskStarted(this)
    }
}
