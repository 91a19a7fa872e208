package com.web.browser.view.downloads

import com.web.browser.model.Download
import com.web.browser.singleton.AppDatabase
import com.web.browser.utils.activemodel.ActiveModelRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.AppTest
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** The download history pages through the stored downloads, newest first. */
@RunWith(RobolectricTestRunner::class)
class DownloadsHistoryModelTest {
    @Test
    fun historyPagesThroughStoredDownloadsNewestFirst() {
        val dao = AppDatabase.getInstance().downloadDao()
        Executors.newSingleThreadExecutor().submit(Callable {
            for (i in 1..101) dao.insertDownload(Download("http://127.0.0.1/f$i", "f$i.bin", "", Download.OperationAfterDownload.NOP,
                null, null, null, null, null).also { it.time = i.toLong() })
        }).get()
        val history = ActiveModelRegistry.get(DownloadsHistoryModel::class, this)
        history.loadNextItems()
        AppTest.waitFor { history.downloads.size == 100 }
        assertEquals("f101.bin", history.downloads[0].filename)
        history.loadNextItems()
        AppTest.waitFor { history.downloads.size == 101 }
        assertEquals(listOf("f1.bin"), history.downloadsObservable.value.map { it.filename })
    }
}
