package com.web.browser.service.downloads

import android.app.Application
import android.content.Intent
import com.web.browser.model.Download
import com.web.browser.utils.activemodel.ActiveModelRegistry
import com.web.browser.view.downloads.DownloadsModel
import media.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.AppTest
import java.io.ByteArrayInputStream

/** A finished APK download with the INSTALL action opens the installer on its content address. */
@RunWith(RobolectricTestRunner::class)
class DownloadInstallTest {
    @Test
    fun finishedApkStartsTheInstallerOnlyWhenInstallsAreAllowed() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val app = AppTest.context() as Application
        val service = Robolectric.buildService(DownloadService::class.java, Intent()).create().get()
        var done = 0
        ActiveModelRegistry.get(DownloadsModel::class, this).addListener(object : DownloadsModel.DownloadListener {
            override fun onTaskStarted(download: Download) {}
            override fun onError(download: Download, responseCode: Int, message: String) {}
            override fun onAllTasksDone() { done++ }
        })
        fun apk() = Download("", "app.apk", null, Download.OperationAfterDownload.INSTALL, null, null, null, null,
            ByteArrayInputStream(ByteArray(64)))

        // the user has not allowed this app to install packages: nothing opens
        service.startDownload(apk())
        AppTest.waitFor { done == 1 }
        assertNull(shadowOf(app).nextStartedActivity)

        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val allowed = apk()
        service.startDownload(allowed)
        AppTest.waitFor { done == 2 }
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.action)
        assertEquals(allowed.title, install.data.toString())
        assertEquals("content", install.data!!.scheme)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION, install.flags)
    }
}
