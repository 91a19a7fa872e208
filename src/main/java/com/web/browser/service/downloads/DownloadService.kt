/*
 * Runs downloads in the background and keeps one foreground progress notification for all of them.
 * start binds the service and hands a Download to startDownload, which picks a destination name,
 * chooses a task type, registers the task in the shared DownloadsModel and runs it on a thread
 * pool. Tasks report back through callback; database updates happen on the reporting thread, while
 * model updates, notifications and follow-up actions are posted to the main thread. When the last
 * task finishes, the service leaves the foreground and stops itself.
 */
package com.web.browser.service.downloads

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.Settings
import android.text.format.Formatter
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider

import com.tencent.shadow.core.runtime.ShadowService
import com.tencent.shadow.core.runtime.UriConverter
import com.web.browser.R
import com.web.browser.model.Download
import com.web.browser.singleton.AppDatabase
import com.web.browser.utils.activemodel.ActiveModelRegistry
import com.web.browser.view.downloads.DownloadsModel

import app.log.AppLogger

import java.io.File
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class DownloadService : ShadowService() {
    /**
     * Returned by onBind so a bound client can call methods on the service instance directly.
     */
    inner class DownloadBinder : Binder() {
        fun getService(): DownloadService = this@DownloadService
    }

    /**
     * A cached pool gives each running task its own worker thread and reuses idle ones.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val binder = DownloadBinder()
    private lateinit var model: DownloadsModel
    private lateinit var notificationManager: NotificationManager
    /**
     * Created lazily by buildProgressNotification and reused, so each update changes the same
     * notification.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null

    companion object {
        /**
         * Shared by startForeground and the progress updates, so every update replaces this one
         * notification.
         */
        const val NOTIFICATION_ID = 101101
        var lastStartId: Int = 0
        val TAG: String = DownloadService::class.java.simpleName

        /** Binds the service and starts the download in it (which keeps the service started). */
        @JvmStatic
        fun start(context: Context, download: Download) {
            val app = context.applicationContext
            app.bindService(Intent(app, DownloadService::class.java), object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName, binder: IBinder) {
                    (binder as DownloadBinder).getService().startDownload(download)
                    // Unbinding right away is fine because startDownload has already started the
                    // service, which keeps it alive without a binding.
                    app.unbindService(this)
                }

                override fun onServiceDisconnected(name: ComponentName) {}
            }, Context.BIND_AUTO_CREATE)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Released in onDestroy; this model holds the task list that decides when the service
        // stops.
        model = ActiveModelRegistry.get(DownloadsModel::class, this)
        notificationManager =
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager?)!!
        // The channel that the progress notification is posted on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("downloads", getString(R.string.downloads), NotificationManager.IMPORTANCE_LOW)
            channel.description = getString(R.string.downloads_notifications_description)
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun onDestroy() {
        ActiveModelRegistry.release(model, this)
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service if it is killed while started.
        return START_STICKY
    }

    /**
     * BlobDownloadTask calls these from its executor thread; the database row is updated on that
     * thread, and everything touching the model or notifications is posted to the main looper
     * through handler.
     */
    var callback: DownloadTask.Callback = object : DownloadTask.Callback {
        val interval = 100
        // One timestamp shared by all tasks, so the throttle is global: with lastUpdateTime at
        // 1000, task A reporting at 1150 posts, and task B at 1200 is dropped because 50 ms is not
        // over 100.
        private var lastUpdateTime = System.currentTimeMillis()

        override fun onTaskStarted(task: DownloadTask) {
            AppDatabase.getInstance().downloadDao().updateDownloads(task.downloadInfo)
            handler.post { postStartedOnMain(this@DownloadService, task) }
        }

        override fun onTaskFailed(task: DownloadTask, errorCode: Int, responseMessage: String) {
            AppDatabase.getInstance().downloadDao().updateDownloads(task.downloadInfo)
            handler.post {
                postFailedOnMain(
                    this@DownloadService,
                    task,
                    errorCode,
                    responseMessage
                )
            }
        }

        override fun onTaskProgress(task: DownloadTask) {
            val currentTime = System.currentTimeMillis()
            // Throttle notification updates
            if(currentTime - lastUpdateTime > interval) {
                lastUpdateTime = currentTime
                handler.post { postProgressOnMain(this@DownloadService, task) }
            }
        }

        // Started and failed both end in handleFinishedTask, so either outcome removes the task
        // and may stop the service.
        private fun postStartedOnMain(service: DownloadService, task: DownloadTask) {
            service.model.notifyStarted(task)
            service.handleFinishedTask(task)
        }

        private fun postFailedOnMain(
            service: DownloadService,
            task: DownloadTask,
            errorCode: Int,
            responseMessage: String
        ) {
            service.model.notifyError(task, errorCode, responseMessage)
            service.handleFinishedTask(task)
        }

        private fun postProgressOnMain(service: DownloadService, task: DownloadTask) {
            service.model.notifyStarted(task)
            // The notification is rebuilt from every task in the model, not only the one that
            // reported.
            service.notificationManager.notify(NOTIFICATION_ID, service.buildProgressNotification())
        }
    }

    /**
     * Runs on the main thread once a task has succeeded or failed. The follow-up action reads
     * title, which holds a content URI from Android 11 on and a file path before that, matching
     * how DownloadStorage and startDownload set it.
     */
    private fun handleFinishedTask(task: DownloadTask) {
        val downloadInfo = task.downloadInfo
        when (downloadInfo.operationAfterDownload) {
            Download.OperationAfterDownload.INSTALL -> {
                val hasInstallPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    packageManager.canRequestPackageInstalls()
                } else {
                    Settings.Secure.getInt(
                        contentResolver,
                        Settings.Secure.INSTALL_NON_MARKET_APPS
                    ) == 1
                }

                // Without the permission no installer is launched, and the task is still removed
                // below.
                if (hasInstallPermission) {
                    installApk(this, downloadInfo)
                }
            }

            Download.OperationAfterDownload.SHARE -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = downloadInfo.contentType
                // The FileProvider authority is the package name plus .provider, which has to
                // match a provider the app declares.
                val shareUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) UriConverter.parse(downloadInfo.title) else FileProvider.getUriForFile(
                    this,
                    applicationContext.packageName + ".provider",
                    File(downloadInfo.title)
                )
                intent.putExtra(Intent.EXTRA_STREAM, shareUri)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val shareIntent =
                    Intent.createChooser(intent, resources.getString(R.string.share_file))
                // The chooser is started from a service, so it needs a task of its own too.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(shareIntent)
            }

            Download.OperationAfterDownload.NOP -> {}
        }

        model.removeTask(task)
        // Only when no task remains does the service leave the foreground, removing the
        // notification, and stop itself.
        if (model.tasks.isEmpty()) {
            stopForeground(true)
            stopSelf()
        }
    }

    /**
     * Sums all tasks in the model into one title and one progress value. Example: a.zip with 50 of
     * 200 bytes and b.pdf with 25 of 100 give the title "a.zip,b.pdf", text of 75 B of 300 B and
     * progress 75*100/300 = 25. If any task has a total of zero or less, the bar becomes
     * indeterminate and only the received size is shown.
     */
    private fun buildProgressNotification(): Notification {
        var title = ""
        var downloadedSize: Long = 0
        var totalSize: Long = 0
        var indeterminate = false
        val tasks = model.tasks

        for (task in tasks) {
            val downloadInfo = task.downloadInfo
            title += downloadInfo.filename + ","
            downloadedSize += downloadInfo.bytesReceived
            if (downloadInfo.totalBytes > 0) {
                totalSize += downloadInfo.totalBytes
            } else {
                indeterminate = true
            }
        }

        // Drops the comma left after the last name; with no tasks the title stays empty.
        title = title.trimEnd(',')

        val text = if (indeterminate) {
            Formatter.formatShortFileSize(this, downloadedSize)
        } else {
            Formatter.formatShortFileSize(this, downloadedSize) + " of " +
                    Formatter.formatShortFileSize(this, totalSize)
        }

        if (notificationBuilder == null) {
            notificationBuilder = NotificationCompat.Builder(this, "downloads")
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setSmallIcon(android.R.drawable.stat_sys_download)
        }

        val builder = notificationBuilder!!
            .setContentTitle(title)
            .setContentText(text)
            .setSmallIcon(android.R.drawable.stat_sys_download)

        // The totalSize check also avoids dividing by zero when there are no tasks.
        if (indeterminate || totalSize == 0L)
            builder.setProgress(0, 0, true)
        else
            builder.setProgress(100, ((downloadedSize * 100) / totalSize).toInt(), false)
        return builder.build()
    }


    fun installApk(context: Context, download: Download) {
        val apkFile = File(download.title)
        val mimeTypeMap = MimeTypeMap.getSingleton()
        // The MIME type comes from the filename's extension, so app.apk looks up apk; an unknown
        // extension yields null.
        val mimeType = mimeTypeMap.getMimeTypeFromExtension(File(download.filename).extension)
        // From Android 11 title is already the content URI that DownloadStorage wrote.
        val apkUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) UriConverter.parse(download.title) else FileProvider.getUriForFile(
            context,
            context.applicationContext.packageName + ".provider",
            apkFile
        )
        val installIntent = Intent(Intent.ACTION_INSTALL_PACKAGE)
        // Started from the service, so it needs a task of its own.
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        installIntent.setDataAndType(apkUri, mimeType)
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        try {
            context.startActivity(installIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Compares canonical paths, which resolves .. segments and symbolic links. The trailing
     * separator keeps a sibling such as /Download2/x from matching /Download, and a name like ../x
     * canonicalizes outside the directory and fails.
     */
    private fun isInsideDirectory(directory: File, file: File): Boolean {
        val base = directory.canonicalPath.trimEnd(File.separatorChar) + File.separator
        return file.canonicalPath.startsWith(base)
    }

    /**
     * Called from start's onServiceConnected. Before Android 11 it picks a free name and stores
     * the full path in title; from Android 11 DownloadStorage fills title when the stream is
     * opened.
     */
    fun startDownload(download: Download) {
        // Before Android 11 the file is written directly into the public Downloads directory
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            var ext: String? = null
            var fname: String? = null
            var path: String
            val separator = File.separator
            // lastIndexOf splits at the final dot: archive.tar.gz gives fname archive.tar and ext
            // gz.
            val dotIndex = download.filename.lastIndexOf(".")
            val extValid = dotIndex != -1

            if (extValid) {
                ext = download.filename.substring(dotIndex + 1)
                fname = download.filename.substring(0, dotIndex)
            }

            var retries = 0
            path = download.filename

            // Append a counter until the file name is not taken yet
            do {
                val fullPath =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        .absolutePath + separator + path

                if (!File(fullPath).exists()) {
                    break
                }

                // Example: if report.pdf exists, the loop tries report_(1).pdf, then
                // report_(2).pdf; a name without a dot, README, becomes README_(1).
                retries++

                path = if (extValid) {
                    "${fname}_(${retries}).$ext"
                } else {
                    download.filename + "_(${retries})"
                }
            } while (true)

            download.filename = path
            val state = Environment.getExternalStorageState()

            // Each early return below leaves the download unstarted, with only a toast shown.
            if (Environment.MEDIA_MOUNTED != state) {
                Toast.makeText(this, R.string.storage_not_mounted, Toast.LENGTH_SHORT).show()
                return
            }

            val externalFilesDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

            if (!externalFilesDir.exists()) {
                if (!externalFilesDir.mkdirs()) {
                    Toast.makeText(this, R.string.can_not_create_downloads, Toast.LENGTH_SHORT).show()
                    return
                }
            }

            // Rejects names that resolve outside Downloads, such as ones containing ../ segments.
            if (!isInsideDirectory(externalFilesDir, File(externalFilesDir, path))) {
                Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show()
                return
            }

            download.title = externalFilesDir.toString() + separator + path
        }

        download.time = Date().time
        AppLogger.debug(TAG,"Start to downloading url: ${download.url}")

        // A plain-text data URL is moved into cookies, keeping only what follows the first comma,
        // so the blob branch below handles it and the url is cleared; data:text/plain;base64,ABCD
        // leaves ABCD.
        if(download.url.lowercase(Locale.ROOT).startsWith("data:text/plain;base64,")) {
            download.cookies = download.url.substringAfter(",")
            download.url = ""
        }

        val blobData = download.cookies
        val inputStream = download.inputStream

        // Order matters: blob data wins over an input stream, and FileDownloadTask is the fallback
        // when neither is set.
        val task = when {
            blobData != null -> BlobDownloadTask(download, blobData, callback)
            inputStream != null -> StreamDownloadTask(download, inputStream, callback)
            else -> FileDownloadTask(download, download.userAgent, callback)
        }

        // The task is added before it runs so the callbacks and buildProgressNotification find it
        // in model.tasks.
        model.tasks.add(task)
        executor.execute(task)

        // Starting the service keeps it alive after start unbinds; startForeground then shows the
        // combined progress.
        startService(Intent(this, DownloadService::class.java))
        startForeground(NOTIFICATION_ID, buildProgressNotification())
    }
}
