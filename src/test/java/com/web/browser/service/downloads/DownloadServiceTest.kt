package com.web.browser.service.downloads

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Environment
import android.os.IBinder
import com.web.browser.model.Download
import com.web.browser.singleton.AppDatabase
import com.web.browser.utils.activemodel.ActiveModelRegistry
import com.web.browser.view.downloads.DownloadsModel
import kotlinx.coroutines.runBlocking
import media.MediaStoreProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.WebSiteServer
import testutil.AppTest
import java.io.ByteArrayInputStream
import java.io.File

/** A client binds DownloadService and starts an http, a data: and a stream download. */
@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {
    private val site = WebSiteServer()

    @After
    fun stop() = site.stop()

    @Test
    fun downloadsLandInTheDownloadsFolderWithRowsAndTheirAfterAction() {
        val context = AppTest.context()
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val intent = Intent(context, DownloadService::class.java)
        val created = Robolectric.buildService(DownloadService::class.java, intent).create().get()
        shadowOf(AppTest.context() as android.app.Application).setComponentNameAndServiceForBindService(
            ComponentName(context, DownloadService::class.java), created.onBind(intent))
        var service: DownloadService? = null
        context.bindService(intent, object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, binder: IBinder) {
                service = (binder as DownloadService.DownloadBinder).getService()
            }
            override fun onServiceDisconnected(name: ComponentName) {}
        }, Context.BIND_AUTO_CREATE)
        AppTest.waitFor { service != null }
        var done = 0
        val model = ActiveModelRegistry.get(DownloadsModel::class, this)
        model.addListener(object : DownloadsModel.DownloadListener {
            override fun onTaskStarted(download: Download) {}
            override fun onError(download: Download, responseCode: Int, message: String) {}
            override fun onAllTasksDone() { done++ }
        })
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

        val pdf = ByteArray(10000) { (it % 251).toByte() }
        site.put("/get/report", pdf, "application/pdf", "attachment; filename=\"report.pdf\"")
        val report = Download(site.address + "/get/report", "report", null,
            Download.OperationAfterDownload.NOP, null, "TestAgent/1", null, null, null)
        service!!.startDownload(report)
        AppTest.waitFor { done == 1 }
        assertEquals(pdf.toList(), File(downloads, "report.pdf").readBytes().toList())
        assertEquals("TestAgent/1", site.header(0, "User-Agent"))
        val manager = context.getSystemService(NotificationManager::class.java)!!
        assertEquals("Downloads", manager.getNotificationChannel("downloads").name)
        assertTrue(shadowOf(created).isForegroundStopped && shadowOf(created).isStoppedBySelf)

        val hello = Download("data:text/plain;base64,SGVsbG8sIHdvcmxk", "hello.txt", null,
            Download.OperationAfterDownload.SHARE, "text/plain", null, null, null, null)
        service!!.startDownload(hello)
        AppTest.waitFor { done == 2 }
        assertEquals("Hello, world", File(downloads, "hello.txt").readText())
        val chooser = shadowOf(AppTest.context() as android.app.Application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(hello.title, share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString())

        val streamed = Download("", "hello.txt", null, Download.OperationAfterDownload.NOP,
            null, null, null, null, ByteArrayInputStream("streamed".toByteArray()))
        service!!.startDownload(streamed)
        AppTest.waitFor { done == 3 }
        assertEquals("streamed", File(downloads, "hello (1).txt").readText())

        val rows = runBlocking { AppDatabase.getInstance().downloadDao().getAllDownloads() }
        assertEquals(listOf("report.pdf" to 10000L, "hello.txt" to 12L, "hello.txt" to 8L),
            rows.map { it.filename to it.totalBytes })
        assertEquals(listOf(report, hello, streamed).map { it.title }, rows.map { it.title })
        val media = android.provider.MediaStore.Downloads.getContentUri("external_primary")
        AppTest.waitFor { context.contentResolver.query(media, null, null, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getInt(3) else null }.toList() } == listOf(0, 0, 0) }
    }
}
