/*
 * Keeps an observable list of running download tasks and a list of listeners that hear about task
 * starts, errors and the moment the task list empties. Callers add tasks to tasks directly and
 * report events through notifyStarted and notifyError. They call removeTask when a task ends.
 * deleteDownload removes a download's output and its database row.
 */
package com.web.browser.view.downloads

import android.content.Context
import android.os.Build
import app.log.AppLogger
import com.tencent.shadow.core.runtime.UriConverter
import org.welnovel.messenger.ApplicationLoader
import com.web.browser.model.Download
import com.web.browser.service.downloads.DownloadTask
import com.web.browser.service.downloads.FileDownloadTask
import com.web.browser.singleton.AppDatabase
import com.web.browser.utils.activemodel.ActiveModel
import com.web.browser.utils.observable.ObservableList
import java.io.File

class DownloadsModel : ActiveModel() {
    /**
     * This list is exposed so callers can add tasks directly. Only removeTask fires
     * onAllTasksDone.
     */
    val tasks: ObservableList<DownloadTask> = ObservableList()
    /**
     * Each addListener should be paired with removeListener, because the list keeps its listeners
     * and accepts duplicates. A listener added twice gets every event twice.
     */
    private val listeners: ArrayList<DownloadListener> = ArrayList()

    fun markFinished(download: Download) {
        // Matches on downloadId rather than object identity and stops at the first match. When
        // nothing matches, nothing changes.
        for (i in 0 until tasks.size) {
            val task = tasks[i]
            if (task.downloadInfo.downloadId == download.downloadId) {
                task.downloadInfo.running = true
                break
            }
        }
    }

    /**
     * On Android 11 and later, title is parsed as a content URI and deleted through the
     * ContentResolver. Earlier versions treat it as a file path. An empty title (no output was ever
     * created) deletes nothing. The database row is deleted even when deletion fails.
     */
    suspend fun deleteDownload(download: Download) {
        if (download.title.isEmpty()) {
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val context = ApplicationLoader.applicationContext
            val uri = context.contentResolver.delete(UriConverter.parse(download.title), null)
            if (uri < 1) {
                AppLogger.error(FileDownloadTask.tag, "Failed to delete file from MediaStore")
            }
        } else File(download.title).delete()

        AppDatabase.getInstance().downloadDao().deleteDownload(download)
    }

    fun notifyStarted(task: DownloadTask) {
        for (i in 0 until listeners.size) {
            listeners[i].onTaskStarted(task.downloadInfo)
        }
    }

    fun notifyError(task: DownloadTask, responseCode: Int, message: String) {
        for (i in 0 until listeners.size) {
            listeners[i].onError(task.downloadInfo, responseCode, message)
        }
    }

    fun removeTask(task: DownloadTask) {
        tasks.remove(task)
        // onAllTasksDone fires whenever the list is empty after a removal. Removing a task from a
        // list that is already empty fires it again.
        if (tasks.isEmpty()) {
            for (i in 0 until listeners.size) {
                listeners[i].onAllTasksDone()
            }
        }
    }

    fun addListener(listener: DownloadListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: DownloadListener) {
        listeners.remove(listener)
    }

    interface DownloadListener {
        fun onTaskStarted(download: Download)
        fun onError(download: Download, responseCode: Int, message: String)
        fun onAllTasksDone()
    }
}
