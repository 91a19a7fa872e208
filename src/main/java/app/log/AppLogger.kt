package app.log

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat

object AppLogger {

    interface LogListener {
        fun verbose(tag: String?, msg: String?, tr: Throwable?)

        fun debug(tag: String?, msg: String?, tr: Throwable?)

        fun info(tag: String?, msg: String?, tr: Throwable?)

        fun warn(tag: String?, msg: String?, tr: Throwable?)

        fun error(tag: String?, msg: String?, tr: Throwable?)
    }

    private const val TAG = "Wallet"

    private var logWriter: OutputStreamWriter? = null
    private var logFile: File? = null

    /**
     * Uses the default locale and time zone. This format also names each log file.
     */
    private val timestampFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS")

    private fun timestamp(): String {
        return synchronized(timestampFormat) { timestampFormat.format(System.currentTimeMillis()) }
    }

    /**
     * Does nothing until openLogFile has set logWriter, so earlier messages reach Logcat only.
     */
    private fun appendToFile(priority: Int, tag: String?, msg: String?, tr: Throwable?) {
        val priorityText = when (priority) {
            Log.VERBOSE -> "VERBOSE"
            Log.DEBUG -> "DEBUG"
            Log.INFO -> "INFO"
            Log.WARN -> "WARN"
            Log.ERROR -> "ERROR"
            else -> "UNKNOWN"
        }
        val logMsg = buildString {
            append(timestamp())
            append("    ")
            append(tag)
            append("    ")
            append(priorityText)
            append("    ")
            append(msg ?: "")
            append("    ")
            // Only the throwable's toString() is written, not its stack trace. Logcat still gets
            // the full trace.
            append(tr ?: "")
            // Each entry is one CRLF-terminated line of four-space-separated fields: timestamp,
            // tag, priority, message, throwable.
            append("\r\n")
        }
        logWriter?.write(logMsg)
        // Flushing after every entry keeps the file complete up to the last call if the process
        // dies.
        logWriter?.flush()
    }

    /**
     * When set, receives every log call instead of Logcat and the log file.
     */
    var listener: LogListener? = null

    /**
     * Send a VERBOSE log message.
     */
    fun verbose(msg: String) {
        verbose(null, msg, null)
    }

    /**
     * Send a VERBOSE log message.
     */
    fun verbose(tr: Throwable) {
        verbose(null, null, tr)
    }

    /**
     * Send a VERBOSE log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    fun verbose(tag: String, msg: String) {
        verbose(tag, msg, null)
    }

    fun verbose(tag: String, tr: Throwable) {
        verbose(tag, null, tr)
    }

    /**
     * Send a VERBOSE log message and log the exception.
     * @param tag     Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param msg     The message you would like logged.
     * @param tr      An exception to log
     */
    fun verbose(tag: String?, msg: String?, tr: Throwable?) {
        // The prefixed tag goes to Logcat and the file, while a listener gets the caller's raw
        // tag. For example, "Main" becomes "Wallet:Main", and a null tag becomes just "Wallet".
        val sTag = TAG + (if (tag != null) ":$tag" else "")
        // The property is read once into a local, so the null check and the call see the same
        // listener.
        val listener = listener
        // A set listener replaces Logcat and the file entirely, so nothing is written to the file
        // while one is installed.
        if (listener != null) {
            listener.verbose(tag, msg, tr)
        } else {
            Log.v(sTag, msg, tr)
            appendToFile(Log.VERBOSE, sTag, msg, tr)
        }
    }


    /**
     * Send a DEBUG log message.
     */
    fun debug(msg: String?) {
        debug(null, msg, null)
    }

    /**
     * Send a DEBUG log message.
     */
    fun debug(tr: Throwable?) {
        debug(null, null, tr)
    }

    /**
     * Send a DEBUG log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    fun debug(tag: String, msg: String) {
        debug(tag, msg, null)
    }

    /**
     * Send a DEBUG log message and log the exception.
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param tr An exception to log
     */
    fun debug(tag: String, tr: Throwable) {
        debug(tag, null, tr)
    }

    /**
     * Send a DEBUG log message and log the exception.
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr  An exception to log
     */
    fun debug(tag: String?, msg: String?, tr: Throwable?) {
        val sTag = TAG + (if (tag != null) ":$tag" else "")
        val listener = listener
        if (listener != null) {
            listener.debug(tag, msg, tr)
        } else {
            Log.d(sTag, msg, tr)
            appendToFile(Log.DEBUG, sTag, msg, tr)
        }
    }

    /**
     * Send an INFO log message.
     */
    fun info(msg: String?) {
        info(null, msg, null)
    }

    /**
     * Send an INFO log message.
     */
    fun info(tr: Throwable?) {
        info(null, null, tr)
    }

    /**
     * Send an INFO log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    fun info(tag: String?, msg: String?) {
        info(tag, msg, null)
    }

    /**
     * Send a INFO log message and log the exception.
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param tr An exception to log
     */
    fun info(tag: String, tr: Throwable?) {
        info(tag, null, tr)
    }

    /**
     * Send an INFO log message and log the exception.
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr  An exception to log
     */
    fun info(tag: String?, msg: String?, tr: Throwable?) {
        val sTag = TAG + (if (tag != null) ":$tag" else "")
        val listener = listener
        if (listener != null) {
            listener.info(tag, msg, tr)
        } else {
            Log.i(sTag, msg, tr)
            appendToFile(Log.INFO, sTag, msg, tr)
        }
    }

    /**
     * Send a WARN log message.
     */
    fun warn(msg: String?) {
        warn(null, msg, null)
    }

    /**
     * Send a WARN log message.
     */
    fun warn(tr: Throwable?) {
        warn(null, null, tr)
    }

    /**
     * Send a WARN log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    fun warn(tag: String, msg: String?) {
        warn(tag, msg, null)
    }

    /**
     * Send a WARN log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param tr An exception to log
     */
    fun warn(tag: String, tr: Throwable?) {
        warn(tag, null, tr)
    }

    /**
     * Send a WARN log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    fun warn(tag: String?, msg: String?, tr: Throwable?) {
        val sTag = TAG + (if (tag != null) ":$tag" else "")
        val listener = listener
        if (listener != null) {
            listener.warn(tag, msg, tr)
        } else {
            Log.w(sTag, msg, tr)
            appendToFile(Log.WARN, sTag, msg, tr)
        }
    }

    /**
     * Send an ERROR log message.
     */
    fun error(msg: String?) {
        error(null, msg, null)
    }

    /**
     * Send an ERROR log message.
     */
    fun error(tr: Throwable?) {
        error(null, null, tr)
    }

    /**
     * Send an ERROR log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    fun error(tag: String, msg: String?) {
        error(tag, msg, null)
    }

    /**
     * Send a ERROR log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param tr An exception to log
     */
    fun error(tag: String, tr: Throwable?) {
        error(tag, null, tr)
    }

    /**
     * Send an ERROR log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    fun error(tag: String?, msg: String?, tr: Throwable?) {
        val sTag = TAG + (if (tag != null) ":$tag" else "")
        val listener = listener
        if (listener != null) {
            listener.error(tag, msg, tr)
        } else {
            Log.e(sTag, msg, tr)
            appendToFile(Log.ERROR, sTag, msg, tr)
        }
    }

    fun openLogFile(context: Context) {
        // Any failure here is swallowed, and the logger keeps whatever writer and file it had
        // before.
        runCatching {
            val dir = File(context.getExternalFilesDir(null), "log")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // Every call starts a new timestamped file in the same directory.
            logFile = File(dir, "log-${timestamp()}.txt")
            val previousWriter = logWriter
            logWriter = OutputStreamWriter(FileOutputStream(logFile))
            previousWriter?.close()
        }
    }

    @Throws(FileNotFoundException::class)
    fun shareLogs(context: Context) {
        // Returns without sharing if no log file was ever opened.
        val dir = logFile?.parentFile ?: return
        // The zip sits beside the log directory rather than inside it, so it is never zipped into
        // itself.
        val zipFile = File(context.getExternalFilesDir(null), "log.zip")
        // Removes the previous zip so the new one holds only the current directory contents.
        if (zipFile.exists()) {
            zipFile.delete()
        }
        // The whole directory is zipped, so files from earlier openLogFile calls are included.
        LogZipper.zip(dir, zipFile)

        // The authority must match a FileProvider declared by the app, and the zip's path must be
        // covered by its configured paths, or this throws.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", zipFile)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "application/zip"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        // Without this flag the receiving app cannot read the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(shareIntent, "分享日志"))
    }

}
