/*
 * Copies an already-open InputStream into download storage, for content that arrives as a stream
 * rather than a URL to fetch. It follows FileDownloadTask's sequence without the network steps:
 * insert the database row, copy in chunks of up to 4096 bytes with a progress callback for each,
 * report failures with code 0, then close the streams and call cleanupDownload.
 */
package com.web.browser.service.downloads

import com.web.browser.model.Download
import com.web.browser.singleton.AppDatabase
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * run closes stream on every path that passes the insert, so callers must not reuse it afterwards.
 */
class StreamDownloadTask(override var downloadInfo: Download, val stream: InputStream, val callback: DownloadTask.Callback) : Runnable, DownloadTask {

    override fun run() {
        downloadInfo.downloadId = AppDatabase.getInstance().downloadDao().insertDownload(downloadInfo)

        var outputStream: OutputStream? = null
        try {
            outputStream = DownloadStorage.openOutputStream(downloadInfo)
            val buffer = ByteArray(4096)
            var bytesRead: Int
            var copiedData = 0L
            bytesRead = stream.read(buffer)
            while (bytesRead != -1) {
                if (downloadInfo.running) {
                    downloadInfo.bytesReceived = 0L
                    downloadInfo.totalBytes = Download.UNKNOWN_ID
                    callback.onTaskStarted(this)
                    return
                }
                copiedData += bytesRead.toLong()
                outputStream.write(buffer, 0, bytesRead)
                downloadInfo.bytesReceived = copiedData
                callback.onTaskProgress(this)
                bytesRead = stream.read(buffer)
            }
        } catch (e: Exception) {
            downloadInfo.totalBytes = Download.UNKNOWN_SIZE
            callback.onTaskFailed(this, 0, e.toString())
            return
        } finally {
            try {
                // The nested try makes sure the source stream is closed even when closing the
                // output throws.
                try {
                    outputStream?.close()
                } finally {
                    stream.close()
                }
            } catch (ignored: IOException) {

            }
            DownloadStorage.cleanupDownload(downloadInfo)
        }

        // The total is set to the bytes actually copied, since this task is given no declared
        // length.
        downloadInfo.totalBytes = downloadInfo.bytesReceived
        callback.onTaskStarted(this)
    }

}
