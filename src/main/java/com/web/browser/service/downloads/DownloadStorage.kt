/*
 * Opens the output stream a download writes into and settles the stored entry afterwards. From
 * Android 11 the target is a pending MediaStore Downloads row whose content URI is saved into
 * title and persisted; earlier it is a plain file at the path title already holds.
 * openOutputStream comes before cleanupDownload, which either deletes the entry when running is
 * set or, from Android 11, clears its pending flag.
 */
package com.web.browser.service.downloads

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.provider.MediaStore

import com.tencent.shadow.core.runtime.UriConverter
import org.welnovel.messenger.ApplicationLoader
import com.web.browser.model.Download
import com.web.browser.singleton.AppDatabase

import app.log.AppLogger

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

object DownloadStorage {
    const val MAX_RETRIES = 5

    fun cleanupDownload(download: Download) {
        removeDownloadFile(download);
    }

    fun openOutputStream(download: Download): OutputStream {
        return createOutputStream(download);
    }

    private fun removeDownloadFile(download: Download) {
        val uri = download.title
        // An empty title means no destination was created, so there is nothing to delete or
        // publish.
        if (uri.isEmpty()) {
            return;
        }

        val contentResolver: ContentResolver = ApplicationLoader.applicationContext.contentResolver
        // When running is set the entry is deleted rather than published: the MediaStore row from
        // Android 11, the file before that.
        if (download.running) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val mediaUri: Uri = UriConverter.parse(uri)
                if (contentResolver.delete(mediaUri, null) < 1) {
                    val TAG: String = FileDownloadTask.tag
                    AppLogger.error(
                        TAG,
                        "Download cancelled but content not deleted??"
                    )
                }
            } else {
                val file: File = File(uri)
                file.delete()
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Publish the finished entry in the media store
            val cv = ContentValues()
            cv.put(MediaStore.MediaColumns.IS_PENDING, 0)
            contentResolver.update(UriConverter.parse(uri), cv, null, null)
        }
    }

    private fun createOutputStream(download: Download): OutputStream {
        val contentResolver: ContentResolver = ApplicationLoader.applicationContext.contentResolver

        var outputStream: OutputStream = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val externalUri: Uri = MediaStore.Downloads.getContentUri("external_primary")
            val cv = ContentValues()
            if (download.filename.length > 0) cv.put(
                MediaStore.MediaColumns.DISPLAY_NAME,
                download.filename
            )
            cv.put(MediaStore.Downloads.DOWNLOAD_URI, download.url)
            cv.put(MediaStore.Downloads.REFERER_URI, download.userAgent)
            // IS_PENDING 1 keeps the row hidden from other apps until removeDownloadFile clears
            // it.
            cv.put(MediaStore.Downloads.IS_PENDING, 1)
            // A null insert becomes an exception, which BlobDownloadTask catches and reports as a
            // failed task.
            val uri: Uri = contentResolver.insert(externalUri, cv)
                ?: throw IllegalStateException("Can not create file")

            val parcelFileDescriptor: ParcelFileDescriptor? =
                contentResolver.openFileDescriptor(uri, "w", null)
            // Saved here so cleanup, sharing and installing can find the entry by its content URI.
            download.title = uri.toString()
            AppDatabase.getInstance().downloadDao().updateDownloads(download)
            ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor)
        } else {
            // Before Android 11 title is the full path chosen by DownloadService.startDownload.
            FileOutputStream(download.title)
        }

        return outputStream
    }
}
