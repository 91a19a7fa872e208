package app.log

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import com.tencent.shadow.core.runtime.ShadowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.AppTest
import java.io.File
import java.util.Calendar
import java.util.zip.ZipFile

/** The app log (file, listener, zip shared through the FileProvider) and the view helpers. */
@RunWith(RobolectricTestRunner::class)
class AppLoggerTest {
    @Test
    fun writesTheLogFileAndSharesItZipped() {
        val context = Robolectric.buildActivity(ShadowActivity::class.java).setup().get()
        AppLogger.shareLogs(context)
        assertNull(shadowOf(context).nextStartedActivity)
        AppLogger.openLogFile(context)
        AppLogger.info("Downloads", "started")
        AppLogger.error(RuntimeException("boom"))
        val heard = ArrayList<String>()
        AppLogger.listener = object : AppLogger.LogListener {
            override fun verbose(tag: String?, msg: String?, tr: Throwable?) {}
            override fun debug(tag: String?, msg: String?, tr: Throwable?) { heard.add("$tag $msg") }
            override fun info(tag: String?, msg: String?, tr: Throwable?) {}
            override fun warn(tag: String?, msg: String?, tr: Throwable?) {}
            override fun error(tag: String?, msg: String?, tr: Throwable?) {}
        }
        AppLogger.debug("Tabs", "to the listener only")
        AppLogger.listener = null
        assertEquals(listOf("Tabs to the listener only"), heard)
        val log = File(context.getExternalFilesDir(null), "log").listFiles()!!.single()
        val lines = log.readText().split("\r\n").filter { it.isNotEmpty() }.map { it.split("    ").drop(1) }
        assertEquals(listOf(listOf("Wallet:Downloads", "INFO", "started", ""),
            listOf("Wallet", "ERROR", "", "java.lang.RuntimeException: boom")), lines)

        AppLogger.shareLogs(context)
        val chooser = shadowOf(context).nextStartedActivity
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION")
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(context.packageName + ".provider", uri.authority)
        val zip = File(context.getExternalFilesDir(null), "log.zip")
        assertEquals(listOf(log.name), ZipFile(zip).use { z -> z.entries().toList().map { it.name } })
        assertEquals(zip.readBytes().size, context.contentResolver.openInputStream(uri)!!.use { it.readBytes().size })
    }

    @Test
    fun keyboardObserverAndViewHelpers() {
        val activity = Robolectric.buildActivity(ShadowActivity::class.java).setup().get()
        val child = FrameLayout(activity)
        activity.setContentView(child, FrameLayout.LayoutParams(-1, -1))
        KeyboardHeightObserver.attach(activity)
        child.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(child.rootView.height, child.layoutParams.height)
        assertSame(activity, View(activity).findActivity())
        assertNull(View(AppTest.context()).findActivity())
        val content = activity.findViewById<FrameLayout>(android.R.id.content)!!
        assertEquals(listOf<View>(child), content.getChildViews())
        assertEquals(activity.resources.displayMetrics.density * 10, activity.dpToPxFloat(10f))
        val morning = Calendar.getInstance().apply { set(2024, 1, 29, 1, 0) }
        val evening = Calendar.getInstance().apply { set(2024, 1, 29, 23, 0) }
        assertTrue(morning.isSameDay(evening))
        evening.add(Calendar.DAY_OF_MONTH, 1)
        assertTrue(!morning.isSameDay(evening))
    }
}
