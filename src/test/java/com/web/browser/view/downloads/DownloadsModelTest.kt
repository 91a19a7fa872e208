package com.web.browser.view.downloads

import android.content.ContentValues
import android.os.Environment
import android.provider.MediaStore
import com.web.browser.model.Download
import com.web.browser.service.downloads.DownloadTask
import com.web.browser.singleton.AppDatabase
import com.web.browser.utils.activemodel.ActiveModelRegistry
import kotlinx.coroutines.runBlocking
import media.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.AppTest
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** The downloads list (cancel, delete, listeners) and the download history's pages. */
@RunWith(RobolectricTestRunner::class)
class DownloadsModelTest {
    private fun stored(name: String, time: Long): Download {
        val download = Download("http://127.0.0.1/$name", name, "", Download.OperationAfterDownload.NOP, null, null, null, null, null)
        download.time = time
        download.downloadId = Executors.newSingleThreadExecutor().submit(Callable {
            AppDatabase.getInstance().downloadDao().insertDownload(download) }).get()
        return download
    }

    @Test
    fun deleteRemovesFileAndRowAndCancelAndRemoveTellTheTasks() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val model = ActiveModelRegistry.get(DownloadsModel::class, this)
        val download = stored("a.txt", 1)
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "a.txt")
        val uri = AppTest.context().contentResolver.insert(MediaStore.Downloads.getContentUri("external_primary"), values)!!
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "a.txt")
        file.writeText("a")
        download.title = uri.toString()
        runBlocking { model.deleteDownload(download) }
        assertFalse(file.exists())
        assertEquals(emptyList<Download>(), runBlocking { AppDatabase.getInstance().downloadDao().getAllDownloads() })

        val running = stored("b.txt", 2)
        val task = object : DownloadTask { override var downloadInfo = running }
        var allDone = 0
        model.addListener(object : DownloadsModel.DownloadListener {
            override fun onTaskStarted(download: Download) {}
            override fun onError(download: Download, responseCode: Int, message: String) {}
            override fun onAllTasksDone() { allDone++ }
        })
        model.tasks.add(task)
        model.markFinished(Download().also { it.downloadId = running.downloadId })
        assertTrue(running.running)
        model.removeTask(task)
        assertEquals(1, allDone)
    }
}
