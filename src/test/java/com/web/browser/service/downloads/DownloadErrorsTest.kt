package com.web.browser.service.downloads

import android.content.Intent
import android.os.Environment
import com.web.browser.model.Download
import com.web.browser.singleton.AppDatabase
import com.web.browser.utils.activemodel.ActiveModelRegistry
import com.web.browser.view.downloads.DownloadsModel
import kotlinx.coroutines.runBlocking
import media.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.WebSiteServer
import testutil.AppTest
import java.io.File
import java.io.PipedInputStream
import java.io.PipedOutputStream

/** A busy server is retried, a missing file fails with its status, a cancelled download is removed. */
@RunWith(RobolectricTestRunner::class)
class DownloadErrorsTest {
    @Test
    fun retriesFailsAndCancels() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val service = Robolectric.buildService(DownloadService::class.java, Intent()).create().get()
        val model = ActiveModelRegistry.get(DownloadsModel::class, this)
        val errors = ArrayList<String>()
        var done = 0
        model.addListener(object : DownloadsModel.DownloadListener {
            override fun onTaskStarted(download: Download) {}
            override fun onError(download: Download, responseCode: Int, message: String) { errors.add("${download.filename} $responseCode") }
            override fun onAllTasksDone() { done++ }
        })
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val site = WebSiteServer()
        site.put("/busy.bin", ByteArray(300) { 7 }, "application/octet-stream", null)
        site.fail("/busy.bin", 503, 1)
        service.startDownload(Download(site.address + "/busy.bin", "busy.bin", null, Download.OperationAfterDownload.NOP, null, null, null, null, null))
        AppTest.waitFor { done == 1 }
        assertEquals(300L, File(downloads, "busy.bin").length())

        val missing = Download(site.address + "/missing.bin", "missing.bin", null, Download.OperationAfterDownload.NOP, null, null, null, null, null)
        service.startDownload(missing)
        AppTest.waitFor { done == 2 }
        assertEquals(listOf("missing.bin 404"), errors)
        assertEquals(Download.UNKNOWN_SIZE, missing.totalBytes)
        site.stop()

        val pipe = PipedOutputStream()
        val cancelled = Download("", "cancelled.bin", null, Download.OperationAfterDownload.NOP, null, null, null, null, PipedInputStream(pipe, 8192))
        service.startDownload(cancelled)
        pipe.write(ByteArray(100))
        pipe.flush()
        AppTest.waitFor { cancelled.bytesReceived == 100L }
        assertEquals(1, downloads.list()!!.count { it.startsWith("cancelled") })
        model.markFinished(cancelled)
        pipe.write(ByteArray(100))
        pipe.close()
        AppTest.waitFor { done == 3 }
        AppTest.waitFor { !File(downloads, "cancelled.bin").exists() }
        val rows = runBlocking { AppDatabase.getInstance().downloadDao().getAllDownloads() }
        assertEquals(listOf(300L, Download.UNKNOWN_SIZE, Download.UNKNOWN_ID), rows.map { it.totalBytes })

        // an address that java.net.URL refuses (a page's blob) fails too
        service.startDownload(Download("blob:http://127.0.0.1/b", "blob.bin", null, Download.OperationAfterDownload.NOP, null, null, null, null, null))
        AppTest.waitFor { done == 4 }
        assertEquals(listOf("missing.bin 404", "blob.bin 0"), errors)
    }
}
