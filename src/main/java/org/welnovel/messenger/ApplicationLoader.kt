/*
 * Sets up the application process and holds process-wide state in its companion: the application
 * context, a main-thread handler, the screen state, lazily built maps objects and a coroutine
 * scope. onCreate assigns the context first, then installs crash and RxJava error logging,
 * separates WebView data per process, starts LitePal, builds the shared OkHttp client, creates the
 * handler, starts the notification service and registers a connectivity receiver. initApplication
 * is a separate one-shot step that prepares each of five account slots and queues start-up
 * logging. initPlayServices asks the server for a push tag and registers for the matching push
 * channel.
 */
package org.welnovel.messenger

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.multidex.MultiDex
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.jalvivo.mh.webapps.utils.Logger
import com.google.android.gms.tasks.Task
import com.google.breakpad.Breakpad
import com.google.firebase.messaging.FirebaseMessaging
import com.tencent.shadow.core.runtime.PackageManagerInvokeRedirect
import com.tencent.shadow.core.runtime.ShadowActivity
import com.tencent.shadow.core.runtime.ShadowActivityLifecycleCallbacks
import com.tencent.shadow.core.runtime.ShadowApplication
import com.tencent.shadow.core.runtime.ShadowPendingIntent
import com.tencent.shadow.core.runtime.ShadowWebView
import com.web.browser.AppContextHolder
import dalvik.system.ZipPathValidator
import io.reactivex.plugins.RxJavaPlugins
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import maps.MapsInitializer
import maps.MapsProvider
import okhttp3.OkHttpClient
import org.litepal.LitePal
import org.welnovel.messenger.okhttp.OkHttpClientProvider
import org.welnovel.messenger.utils.CrashUtils
import org.welnovel.messenger.voip.NetworkConnectChangedReceiver
import org.welnovel.tgnet.ConnectionsManager
import org.welnovel.tgnet.NetObjects
import org.welnovel.tgnet.RpcResponse
import org.welnovel.ui.Stories.chatlayout.mapsprovider.googlemaps.GoogleMapsInitializer
import org.welnovel.ui.Stories.chatlayout.mapsprovider.googlemaps.GoogleMapsProvider
import org.welnovel.ui.components.ComponentsLoader
import org.welnovel.ui.miniProgram.MiniProgramUtils
import org.welnovel.ui.moment.db.dbmodel.MomentDM
import app.plugin.ShadowProcessChecker
import pushservice.PushServiceRegistrar
import pushtag.PushTagManager
import store.PlayStoreInitializer

open class ApplicationLoader : AppContextHolder() {

    private var pendingCount = 0

    companion object {
        const val TAG = "ApplicationLoader"

        /**
         * Assigned in onCreate; reading a lateinit before that throws
         * UninitializedPropertyAccessException, so every companion helper below depends on
         * onCreate having run.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        lateinit var applicationContext: Context

        /**
         * Bound to the main looper in onCreate, after initHttpClient and before the notification
         * service is started.
         */
        @Volatile
        lateinit var applicationHandler: Handler

        /**
         * The initial value is read from PowerManager in initApplication.
         */
        @JvmField
        @Volatile
        var isScreenOn = false

        @JvmField
        @Volatile
        var appInitialized = false

        @JvmField
        @Volatile
        var startTimeMillis = 0L

        /**
         * Makes initApplication one-shot; it is set before any work, so a later call returns early
         * even if the first run threw partway.
         */
        @Volatile
        private var isInitStarted = false

        // map 服务提供者
        private var mapsProvider: MapsProvider? = null

        // google map 初始化类
        private var mapsInitializer: MapsInitializer? = null

        /**
         * MainScope dispatches on the main thread with a SupervisorJob, so a failing child does
         * not cancel its siblings.
         */
        val appScope: CoroutineScope = MainScope()

        @JvmField
        @Volatile
        var enabledFlagS = true

        @JvmField
        @Volatile
        var enabledFlagT = true

        @JvmField
        @Volatile
        var enabledFlagU = true

        @JvmStatic
        fun warmUp() {
        }

        private fun flushUploadConfig() {
            UploadConfigController.getInstance().fetchConfig()
        }

        fun isAppEnabled(): Boolean {
            return AndroidUtilities.checkAppEnabled(applicationContext)
        }

        /**
         * The lookup goes through PackageManagerInvokeRedirect with the companion's class loader.
         */
        fun getApplicationInfoCompat(pm: PackageManager, pkgName: String, flag: Int): ApplicationInfo {
            val cl = Companion::class.java.classLoader
            return PackageManagerInvokeRedirect.getApplicationInfo(cl, pkgName, flag)
        }

        /**
         * @param defaultValue Value to return if the key does not exist.
         * @return The int stored under [key] in the application meta-data, or [defaultValue].
         */
        @JvmStatic
        fun getMetaDataInt(key: String?, defaultValue: Int): Int {
            var res = defaultValue
            // If the package lookup throws NameNotFoundException, res keeps defaultValue and that
            // is returned.
            try {
                res = getApplicationInfoCompat(
                    applicationContext.packageManager,
                    applicationContext.packageName, PackageManager.GET_META_DATA
                ).metaData.getInt(key, defaultValue)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return res
        }

        fun getProcessName(): String {
            // Reads the first line of /proc/<pid>/cmdline for this process; on any exception the
            // result is an empty string.
            try {
                val file = File("/proc/" + android.os.Process.myPid() + "/" + "cmdline")
                val mBufferedReader = BufferedReader(FileReader(file))
                // cmdline is padded with NUL bytes, which are stripped here
                val processName = mBufferedReader.readLine().trim { it <= ' ' }
                mBufferedReader.close()
                return processName
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        @JvmStatic
        fun getFilesDirectory(): File {
            // filesDir is read up to ten times and the first non-null value wins; only if all ten
            // reads are null is the path built from dataDir plus "files" and created with mkdirs.
            for (i in 0..9) {
                val dir = applicationContext.filesDir
                if (dir != null) {
                    return dir
                }
            }
            try {
                val info = applicationContext.applicationInfo
                val path = File(info.dataDir, "files")
                path.mkdirs()
                return path
            } catch (e: Exception) {
                FileLog.error(e)
            }
            // Used only when building the path from dataDir throws.
            return File("/data/data/org.welnovel.messenger/files")
        }

        /**
         * The initializer is created and given applicationContext on the first call only; later
         * calls return the cached instance.
         */
        fun getOrInitMapsInitializer(): MapsInitializer? {
            if (mapsInitializer == null) {
                mapsInitializer = newMapsInitializer()
                mapsInitializer?.init(applicationContext)
            }
            return mapsInitializer
        }

        @JvmStatic
        fun initApplication() {
            if (isInitStarted) {
                FileLog.debug("application already init")
                return
            }
            isInitStarted = true

            // Registration failures are only printed, so start-up continues without the screen
            // receiver.
            try {
                val filter = IntentFilter()
                filter.addAction(Intent.ACTION_SCREEN_ON)
                filter.addAction(Intent.ACTION_SCREEN_OFF)
                filter.addAction(Intent.ACTION_USER_PRESENT)
                val mReceiver = ScreenReceiver()
                // From TIRAMISU the exported flag is passed explicitly; RECEIVER_EXPORTED lets
                // broadcasts from outside the app reach the receiver.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    applicationContext.registerReceiver(
                        mReceiver,
                        filter,
                        Context.RECEIVER_EXPORTED
                    )
                } else {
                    applicationContext.registerReceiver(mReceiver, filter)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // Seeds the screen state now, since no screen broadcast arrives until the screen
                // next changes.
                val pm = applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
                isScreenOn = pm.isScreenOn
                FileLog.info("screen state = " + isScreenOn)
            } catch (e: Exception) {
                FileLog.error(e)
            }

            // Each slot loads its config first, because both the user id handed to
            // ConnectionsManager and the current user come from it. Only slots with a stored user
            // get that user cached, the messages controller started and account data loaded; empty
            // slots still get their controllers created.
            for (a in 0 until 5) {
                UserConfig.getInstance(a).loadConfig()
                ConnectionsManager.getInstance(a).setUserId(UserConfig.getInstance(a).getClientUserId())
                MessagesController.getInstance(a)
                ConnectionsManager.getInstance(a).checkConnection()
                ImageReceiver.getInstance(a).prepare()
                val user = UserConfig.getInstance(a).getCurrentUser()
                if (user != null) {
                    MessagesController.getInstance(a).putUser(user, true)
                    MessagesController.getInstance(a).startup(true)
                    AccountDataLoader.getInstance(a).loadData()
                }

                MediaController.init()
                AccountController.getInstance(a)
            }

            FileLog.info("app initied")
            // The logging and trace work is posted to Utilities.globalQueue rather than run inline
            // in initApplication.
            val pool = Utilities.globalQueue

            pool.postRunnable {
                flushUploadConfig()
                // The statistics of this start (the version record sends the day's records), and the
                // trace of the server address that the fetched config asks for.
                org.welnovel.logstatistic.LogStatistic.logAppStart()
                org.welnovel.logstatistic.LogStatistic.logAppVersion()
                org.welnovel.messenger.trace.log.TraceRouteLog(ConnectionsManager.getInstance(UserConfig.selectedAccount).currentAddress).startTraceRoute()
            }
            org.welnovel.plugin.update.PluginUpdateManager.getInstance().init(applicationContext)
        }

        @JvmStatic
        fun startNotificationService() {
            // Any Throwable from startService is swallowed; from Android 8 starting a service
            // while the app is in the background can throw IllegalStateException, and the service
            // then simply stays stopped.
            try {
                applicationContext.startService(
                    Intent(
                        applicationContext,
                        NotificationsService::class.java
                    )
                )
            } catch (ignore: Throwable) {
            }
        }

        @JvmStatic
        fun stopNotificationService() {
            applicationContext.stopService(
                Intent(
                    applicationContext,
                    NotificationsService::class.java
                )
            )
            // AlarmManager.cancel removes alarms whose PendingIntent matches this one by component
            // and request code 0, so this rebuilt intent cancels such an alarm even though it is a
            // new object.
            val pintent = ShadowPendingIntent.getService(
                applicationContext,
                0,
                Intent(applicationContext, NotificationsService::class.java),
                PendingIntent.FLAG_MUTABLE
            )
            val alarm = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarm.cancel(pintent)
        }

        /**
         * Created on the first call and cached; later calls return the same provider.
         */
        fun getOrCreateMapsProvider(): MapsProvider? {
            if (mapsProvider == null) {
                mapsProvider = createMapsProvider()
            }
            return mapsProvider
        }

        private fun createMapsProvider(): MapsProvider {
            return GoogleMapsProvider()
        }

        protected fun newMapsInitializer(): MapsInitializer {
            return GoogleMapsInitializer()
        }

        /**
         * The token arrives asynchronously; only a successful task registers it, with type 4, the
         * same value as the pushTag branch that calls this. Failed tasks are dropped without
         * logging.
         */
        private fun requestFcmToken() {
            val instance = FirebaseMessaging.getInstance()
            instance.token.addOnCompleteListener { task: Task<String> ->
                if (task.isSuccessful) {
                    val token = task.result as String
                    MessagesController.registerPushToken(token, 4)
                }
            }
        }
    }

    /**
     * Forwards resume and pause of every activity to Adjust; the other callbacks do nothing.
     */
    private class AdjustLifecycleCallbacks : ShadowActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: ShadowActivity) {
            Adjust.onPause()
        }

        override fun onActivityResumed(activity: ShadowActivity) {
            Adjust.onResume()
        }

        override fun onActivityStarted(activity: ShadowActivity) {
        }

        override fun onActivityCreated(activity: ShadowActivity, bundle: Bundle?) {
        }

        override fun onActivityStopped(activity: ShadowActivity) {
        }

        override fun onActivitySaveInstanceState(activity: ShadowActivity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: ShadowActivity) {
        }
    }

    /**
     * Uses the production environment with ERROR logging; the cast to ShadowApplication throws
     * ClassCastException if this instance is not one.
     */
    private fun configureAdjust() {
        val appToken = "YOUR_ADJUST_APP_TOKEN"
        val environment = AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(this, appToken, environment)
        config.setLogLevel(LogLevel.ERROR)
        Adjust.onCreate(config)
        (this as ShadowApplication).registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
    }

    private fun initGooglePlayOnly() {
        // only the googleplay build runs this initializer
        if ("pluginWeb".lowercase(Locale.ROOT) != "googleplay") {
            return
        }
        PlayStoreInitializer.init()
    }

    private fun initHttpClient() {
        // The client built here is stored in OkHttpClientProvider for the rest of the app to
        // share.
        val builder = createUnsafeHttpClientBuilder()
        val unit = TimeUnit.MILLISECONDS
        // 15 second timeouts
        OkHttpClientProvider.setClient(builder.connectTimeout(15000L, unit).readTimeout(15000L, unit).build())
    }

    /**
     * Initializing TrustManagerFactory with a null KeyStore loads the platform's default CA set,
     * and trustManagers[0] is its X509 manager, which OkHttp needs alongside the socket factory.
     * Any failure is rethrown as RuntimeException, so onCreate fails if this throws.
     */
    fun createUnsafeHttpClientBuilder(): OkHttpClient.Builder {
        try {
            val trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustManagers, SecureRandom())
            val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory
            val builder = OkHttpClient.Builder()
            builder.sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
            return builder
        } catch (e: Exception) {
            throw RuntimeException("create UnsafeOkHttpClient failed", e)
        }
    }

    /**
     * The callback checks response and error separately; a response with tag 4 and Play services
     * present queues an FCM token request on stageQueue, tag 5 or 6 constructs a
     * PushServiceRegistrar, and any other tag, or 4 without Play services, registers nothing.
     */
    fun initPlayServices(parentActivity: FragmentActivity) {
        val req = NetObjects.PushTagRequest()
        FileLog.debug("PushTag initPlayServices")
        ConnectionsManager.getInstance(UserConfig.selectedAccount)
            .sendRequest(req) { response: RpcResponse?, error: NetObjects.RpcError? ->
                run {
                    if (response != null) {
                        val res = response as NetObjects.PushTagResponse
                        PushTagManager.update(res)
                        // The tag is read back from PushTagManager after update, so the branch
                        // uses whatever update stored.
                        val pushTag = PushTagManager.getPushTag()
                        if (AndroidUtilities.hasGooglePlayServices() && pushTag == 4) {
                            Utilities.stageQueue.postRunnable {
                                requestFcmToken()
                            }
                        } else if (pushTag == 5) {
                            PushServiceRegistrar()
                        } else if (pushTag == 6) {
                            PushServiceRegistrar()
                        }
                    }

                    // Errors are only logged; nothing is retried.
                    if (error != null) {
                        val message =
                            "PushTagGet currentSession failed " + error.code + " " + error.text
                        FileLog.debug(message)
                    }
                }
            }
    }

    /**
     * The handler logs and then passes the exception to the previous default handler. MultiDex has to be
     * installed here, before classes from secondary dex files are loaded.
     */
    override fun attachBaseContext(base: Context) {
        // super runs first so the base context is attached before the crash handler and
        // MultiDex.install use this instance.
        super.attachBaseContext(base)
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            FileLog.fatal(e)
            previousHandler?.uncaughtException(t, e)
        }
        MultiDex.install(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        FileLog.debug("===================== 03")
        // The locale is updated before display metrics; exceptions are printed so a configuration
        // change does not propagate a failure.
        try {
            LocaleController.getInstance().onConfigurationChanged(newConfig)
            AndroidUtilities.updateDisplayConfig(Companion.applicationContext, newConfig)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else because later steps and companion helpers read
        // applicationContext.
        Companion.applicationContext = this.applicationContext
        CrashUtils.init()
        Logger.setLoggerProxy(FileLog.loggerProxy)

        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ZipPathValidator.clearCallback()
        }
        // From P the name comes from ShadowApplication.getProcessName; before P the package name
        // is used, so isTheSameProcess is then always true.
        val pkg = if (sdkInt >= Build.VERSION_CODES.P) {
            ShadowApplication.getProcessName()
        } else {
            packageName
        }

        if (sdkInt >= Build.VERSION_CODES.P) {
            try {
                // From P, WebView will not share one data directory between processes of the same
                // app, so each process gets its own suffix. It must be set before any WebView
                // exists in the process, which is why it precedes the ShadowWebView below; if one
                // already exists, the IllegalStateException is logged and start-up continues.
                WebView.setDataDirectorySuffix(pkg)
            } catch (e: IllegalStateException) {
                FileLog.logError("WebView already initialized, cannot set data directory suffix", e)
            }
        }

        // True in the main process, where the process name equals the package name, or in a plugin
        // process; e.g. a process named pkg:push that is not a plugin process gets false and skips
        // the WebView warm-up and mini-program init.
        val isTheSameProcess = (packageName == pkg) or ShadowProcessChecker.isPluginProcess(this)

        if (isTheSameProcess) {
            try {
                // Creating and immediately destroying a WebView makes this process load WebView
                // once during start-up.
                val wv: WebView = ShadowWebView(this)
                wv.destroy()

                LocaleController.getInstance()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        AppBootstrap.init(Companion.applicationContext)

        // native crash dumps
        val coreTempDir: String? = FileLog.getInstance().getCrashDumpDir()
        // Breakpad is set up only when FileLog supplies a dump directory.
        if (coreTempDir != null) {
            Breakpad.init(coreTempDir)
        }

        LocalTimeCache.getInstance()

        // db
        LitePal.initialize(this)
        // LitePal must be initialized before the listener is registered and before updateAll runs
        // below.
        LitePal.registerDatabaseListener(MomentDatabaseListener())

        // Any unpublished moment still marked as sending when the process starts is reset to not
        // sending; count is the number of rows changed, e.g. two such moments log 2.
        val value = ContentValues()
        value.put("isSending", false)
        val constraint = "isPublish = 0 and isSending = 1"
        val count = LitePal.updateAll(MomentDM::class.java, value, constraint)
        FileLog.log("Moment has set sending status to false for " + count + " moments.")

        FileLog.debug("application onCreate")

        // Without a handler, RxJava passes undeliverable errors to the thread's uncaught exception
        // handler, which ends the process; here they are only logged.
        RxJavaPlugins.setErrorHandler { e: Throwable? ->
            FileLog.logError("RxJava Uncaught Exception", e)
        }

        ConnectionsManager.native_setJava(false, 2)
        ComponentsLoader.init(this)
        ComponentsLoader.preload()
        initHttpClient()

        // Created after initHttpClient; anything posting to applicationHandler before this line
        // would hit the uninitialized lateinit.
        Companion.applicationHandler = Handler(this.applicationContext.mainLooper)
        startNotificationService()

        try {
            // Listens for the CONNECTIVITY_CHANGE broadcast; registration errors are printed and
            // start-up continues.
            val filter = IntentFilter()
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
            val mNetworkConnectChangedReceiver = NetworkConnectChangedReceiver()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.applicationContext.registerReceiver(mNetworkConnectChangedReceiver, filter, Context.RECEIVER_EXPORTED)
            } else {
                this.applicationContext.registerReceiver(mNetworkConnectChangedReceiver, filter)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Mini programs start only in the main or a plugin process, and not when the primary ABI
        // reports x86.
        if (isTheSameProcess && "x86" != Build.CPU_ABI) {
            MiniProgramUtils.init(this)
        }

        initGooglePlayOnly()
    }
}
