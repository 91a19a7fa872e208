/*
 * Builds analytics records on the device, stores them in per-day text files and uploads them to
 * the server in batches. The log* methods build an event object and pass it to dispatchLog, which
 * hands it to the head of a chain of LogHandler objects linked in initHandlers. writeLog appends a
 * JSON record on a TaskQueue thread. uploadLogs later reads each file in the log directory, turns
 * its records into one JSON batch and posts it through sendHttpMessage, which deletes the file on
 * success. The writer and the files are shared under fileLock, and uploadMutex lets only one
 * upload run at a time.
 */
package org.welnovel.logstatistic

import android.util.JsonReader
import android.util.JsonToken
import android.util.Log
import com.google.common.collect.HashMultimap
import com.google.gson.Gson
import agent.PhoneNumberFormatter
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import org.welnovel.logstatistic.loghandler.LogHandler
import org.welnovel.logstatistic.loghandler.LogKey1Handler
import org.welnovel.logstatistic.loghandler.LogKey2Handler
import org.welnovel.logstatistic.loghandler.LogKey3Handler
import org.welnovel.logstatistic.loghandler.LogKey4Handler
import org.welnovel.logstatistic.loghandler.LogKey5Handler
import org.welnovel.logstatistic.loghandler.LogKey6Handler
import org.welnovel.logstatistic.loghandler.LogKey7Handler
import org.welnovel.logstatistic.loghandler.LogKey8Handler
import org.welnovel.logstatistic.loghandler.LogKey11Handler
import org.welnovel.logstatistic.loghandler.LogKey12Handler
import org.welnovel.logstatistic.loghandler.LogKey13Handler
import org.welnovel.logstatistic.loghandler.LogKey14Handler
import org.welnovel.logstatistic.loghandler.RedPacketLogHandler
import org.welnovel.messenger.AndroidUtilities
import org.welnovel.messenger.ApplicationLoader
import org.welnovel.messenger.AppVersion
import org.welnovel.messenger.FileLog
import org.welnovel.messenger.TaskQueue
import org.welnovel.messenger.UserConfig
import org.welnovel.messenger.okhttp.builder.JsonPostBuilder
import org.welnovel.messenger.time.DateFormatter
import org.welnovel.messenger.voip.DeviceUuidFactory
import org.welnovel.tgnet.ConnectionsManager
import org.welnovel.ui.moment.MomentManager

object LogStatistic {

    private val LOG_TAG = "LogStatistic "
    private val QUEUE_NAME = "logQueue"
    private val LOG_DIR_NAME = "logs_for_statistic"
    /**
     * Records in a file are joined on one line with this marker between them. uploadLogs reads
     * only the first line of a file and splits it on this marker, so a record must not contain a
     * line break.
     */
    private val LINE_SEPARATOR = "|<br>|"
    /**
     * Null means no file is open for writing. writeLog then calls createLogFile before it writes,
     * and sendHttpMessage sets it back to null after an upload succeeds.
     */
    private var writer: OutputStreamWriter? = null
    private var dateFormatter: DateFormatter? = null
    private var currentLogFile: File? = null
    private val handlers: ArrayList<LogHandler> = ArrayList()
    /**
     * Stays null until initHandlers runs, and dispatchLog drops every event while it is null.
     */
    private var headHandler: LogHandler? = null
    private var queue: TaskQueue? = null
    private var deviceId: String = ""
    /**
     * Only tryLock is used on it, so an upload call made while another is running returns at once
     * instead of waiting.
     */
    private val uploadMutex = Mutex()
    /**
     * Shared by writeLog and the per-file read in uploadLogs, so a file is never read while a
     * record is half written, and the writer is never closed while a write is in progress.
     */
    private val fileLock = Any()

    /**
     * Maps a CountryCode string to the prefix and length rules for that code. It is filled on the
     * queue thread after init, so logMatchedPhone finds no entry and logs nothing until loading
     * ends.
     */
    var countryPhoneInfos: HashMultimap<String, MobileData>? = HashMultimap.create()

    /**
     * createLogFile runs first, so a writer exists before any writeLog task. The phone table is
     * loaded on the queue, after the object is built.
     */
    init {
        deviceId = ""

        createLogFile()

        queue = TaskQueue(QUEUE_NAME)

        initHandlers()
        deviceId = DeviceInfoUtil.getDeviceId()
        queue?.let {
            it.postRunnable(Runnable {
                loadPhoneListFromAssets()
            })
        }
    }

    /**
     * Runs the request on the calling thread with execute, which here is the IO coroutine in
     * uploadLogs. An IOException reaches the per-file catch in uploadLogs. On a failed response
     * the file is kept, so its records are sent again on the next upload. containDownload only
     * changes what is logged.
     */
    @Throws(IOException::class)
    private fun sendHttpMessage(message: String, containDownload: Boolean, file: File){
        FileLog.debug("LogStatistic sendHttpMessage:$message")
        val requestBuilder = JsonPostBuilder().url(MomentManager.getInstance().baseUrl)
        requestBuilder.content(message)
        val response = requestBuilder.build()
                .newCall(null)
                .execute()

        if (response.isSuccessful) {
            if(containDownload){
                FileLog.debug("LogStatistic upload log success: containDownload")
            }
            FileLog.debug("LogStatistic upload log success:${response.code} ${response.message}")
            // Deletes the file just sent; the other days' files wait for their own batch.
            file.delete()
            // Dropping the writer makes the next writeLog call createLogFile again, in case the
            // file it wrote to was just deleted.
            runCatching { writer?.close() }
            writer = null
        }else {
            FileLog.debug("LogStatistic upload log error:${response.code} ${response.message}")
        }


    }

    /**
     * Returns without doing anything when there is no base URL. Each file in the log directory
     * becomes one request. A failure in one file is logged, and the loop goes on to the next file.
     */
    @JvmStatic
    fun uploadLogs(){
        val url = MomentManager.getInstance().baseUrl
        if(url.isNullOrEmpty()){
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (uploadMutex.tryLock()) {
                    try {
                        ApplicationLoader.applicationContext
                                .getExternalFilesDir(null)?.let {extDir ->
                            val directory = File("${extDir.absolutePath}/$LOG_DIR_NAME")
                            directory.listFiles()?.let {
                                for (file in it) {
                                    // The lock is held through the HTTP call as well. Any writeLog
                                    // task therefore waits until this file's request finishes.
                                    synchronized(fileLock) {
                                    try {
                                        val fis = FileInputStream(file)
                                        fis.use {
                                            val isr = InputStreamReader(fis, Charset.forName("UTF-8"))
                                            isr.use {
                                                val reader = BufferedReader(isr)
                                                reader.use {
                                                    // an empty log file is skipped
                                                    val line = reader.readLine() ?: return@use
                                                    val batch = ArrayList<DataUploadObject>()
                                                    // For example, "a|log_key|4|<br>|b|log_key|7|<br>|"
                                                    // splits into "a|log_key|4", "b|log_key|7" and a
                                                    // trailing empty string. The empty string is skipped
                                                    // below.
                                                    val list = line.split(LINE_SEPARATOR)
                                                    FileLog.warn("LogStatistic lines $list")
                                                    var containDownload = false
                                                    for (l in list) {
                                                        if(l == ""){
                                                            continue
                                                        }
                                                        // The key is everything after the first "|log_key|"
                                                        // marker. For example, "{..}|log_key|4" gives key
                                                        // "4" and value "{..}".
                                                        val logKeyStart = l.indexOf("|log_key|") + "|log_key|".length
                                                        val key = l.substring(logKeyStart)
                                                        if(!containDownload){
                                                            // Once any record in the file has key "4", the flag
                                                            // stays true for the whole batch.
                                                            containDownload = "4" == key
                                                        }
                                                        val logKey = "|log_key|$key"
                                                        val value = l.replace(logKey, "")
                                                        batch.add(DataUploadObject(value, key))
                                                    }
                                                    // Every record of the file goes into this single
                                                    // payload.
                                                    val batchStr = Gson().toJson(JsonObject(batch))
                                                    sendHttpMessage(batchStr, containDownload, file)
                                                }
                                            }
                                        }

                                    }catch (e: FileNotFoundException){
                                        FileLog.error("LogStatistic Cannot open ${extDir.absolutePath}/$LOG_DIR_NAME for reading", e)
                                    }catch (e: Exception){
                                        FileLog.error("LogStatistic Problems parsing ${extDir.absolutePath}/$LOG_DIR_NAME", e)
                                    }
                                    }

                                }
                            }
                        }
                    }
                    finally {
                        // Reached only when tryLock succeeded, so the mutex is never unlocked by a
                        // run that did not lock it.
                        uploadMutex.unlock()
                    }
                }
                else {
                    FileLog.debug("LogStatistic Another upload is in progress, skipping...")
                }
            } catch (e: Exception) {
                // upload errors are silently ignored
            }
        }

    }

    /**
     * Returns at once, and the append happens later on the queue thread in the order of the calls.
     * If createLogFile could not open a file, writer stays null, and the record is dropped with no
     * error.
     */
    @JvmStatic
    fun writeLog(json: String, uploadNow: Boolean = false){
        // The file is opened and written in the queued task.
        if (queue == null) {
            queue = TaskQueue(QUEUE_NAME)
        }
        queue?.postRunnable {
            try {
                synchronized(fileLock) {
                    // The writer is null after a successful upload or a failed open. In that case
                    // the file is opened again for today's date.
                    if(writer == null){
                        createLogFile()
                    }
                    writer?.write(json)
                    writer?.write(LINE_SEPARATOR)
                    // Flushing puts the record on disk before an upload reads the file.
                    writer?.flush()
                }
                Log.d(LOG_TAG, "added: $json")
            } catch (e: Exception) {
                FileLog.debug("LogStatistic add json failure")
                e.printStackTrace()
            }finally {
                // This runs in finally, so an upload is started even when the write failed.
                if(uploadNow){
                    uploadLogs()
                }
            }
        }
    }

    /**
     * The first field is 0 for a new version and 1 otherwise. The last field is the local clock in
     * seconds, cut to Int.
     */
    @JvmStatic
    fun logSessionStart(currentAccount: Int, isNewVersion: Boolean) {
        val log = DeviceSessionLog(
                if (isNewVersion) 0 else 1,
                "ANDROID",
                AppVersion.getVersionName(),
                deviceId,
                UserConfig.getInstance(currentAccount).clientUserId,
                ConnectionsManager.getInstance(currentAccount).currentTime,
                AndroidUtilities.getDeviceModel()?:"",
                DeviceUuidFactory(ApplicationLoader.applicationContext).getDeviceUuid().toString(),
                (System.currentTimeMillis() / 1000).toInt()
        )
        dispatchLog(log)
    }

    /**
     * Removes every file in the log directory, whether it was uploaded or not, and leaves writer
     * as it is.
     */
    private fun deleteUploadedLogs() {
        ApplicationLoader.applicationContext
                .getExternalFilesDir(null)?.let {
                    val folder = File("${it.absolutePath}/$LOG_DIR_NAME")
                    folder.listFiles()?.let {
                        for (file in it) {
                            file.delete()
                        }
                    }
                }
    }

    /**
     * The file is named after the current day in dd_MM_yyyy format. writeLog calls this only when
     * writer is null, so records keep going to an already opened file after the day changes until
     * an upload resets the writer. When there is no external files dir, nothing is opened and
     * writer stays as it was.
     */
    private fun createLogFile() {
        dateFormatter = DateFormatter.getInstance("dd_MM_yyyy", Locale.US)
        ApplicationLoader.applicationContext
                .getExternalFilesDir(null)?.let {
                    try {
                        val logsFolder = File("${it.absolutePath}/$LOG_DIR_NAME")
                        logsFolder.mkdirs()
                        currentLogFile = File(logsFolder, "${dateFormatter!!.format(System.currentTimeMillis())}.txt")
                        if (!currentLogFile!!.exists()) {
                            currentLogFile!!.createNewFile()
                        }

                        // Append mode: reopening the same day's file keeps its unsent records.
                        val fos = FileOutputStream(currentLogFile!!, true)
                        writer = OutputStreamWriter(fos)
                    }catch (e: Exception){
                        e.printStackTrace()
                        FileLog.error("LogStatistic ${currentLogFile!!.absoluteFile} file create failure", e)
                    }
                }

    }

    /**
     * eventType is passed through as given. The last field is the device time in seconds.
     */
    @JvmStatic
    fun logUserEvent(eventType: Int){
        val log = LogKey7Event(
                "ANDROID",
                AppVersion.getVersionName(),
                deviceId,
                ConnectionsManager.getInstance(UserConfig.selectedAccount).currentTime,
                UserConfig.getInstance(UserConfig.selectedAccount).clientUserId,
                eventType,
                (System.currentTimeMillis() / 1000).toInt()
        )
        dispatchLog(log);
    }

    @JvmStatic
    fun logAppStart(){
        // Records the selected account's user id and connection time with the device id.
        val log = AppOpenLog(
                "ANDROID",
                AppVersion.getVersionName(),
                deviceId,
                ConnectionsManager.getInstance(UserConfig.selectedAccount).currentTime,
                UserConfig.getInstance(UserConfig.selectedAccount).clientUserId,
                (System.currentTimeMillis() / 1000).toInt()
        )
        dispatchLog(log);
    }

    @JvmStatic
    fun logAppVersion(){
        // Carries no account data, only the platform, app version, device id and time.
        val log = AppVersionLog(
                "ANDROID",
                AppVersion.getVersionName(),
                deviceId,
                (System.currentTimeMillis() / 1000).toInt()
        )
        dispatchLog(log)
    }

    /**
     * currentAccount is stored in the record, but the user id and time come from
     * UserConfig.selectedAccount.
     */
    @JvmStatic
    fun logStartup(currentAccount: Int){
        val log = LogKey2Event(
                currentAccount,
                "ANDROID",
                AppVersion.getVersionName(),
                deviceId,
                UserConfig.getInstance(UserConfig.selectedAccount).clientUserId,
                ConnectionsManager.getInstance(UserConfig.selectedAccount).currentTime,
                (System.currentTimeMillis() / 1000).toInt()
        )
        dispatchLog(log)
    }

    @JvmStatic
    fun logNetworkInfo(){
        // The result is width and height joined by " * ", for example "1080 * 2340".
        val deviceScreenSize = StringBuilder()
                .append(AndroidUtilities.getRealScreenSize().x.toString())
                .append(" * ")
                .append(AndroidUtilities.getRealScreenSize().y.toString())
                .toString()
        // The two operator fields are elements 0 and 1 of getOperatorCodes, turned into strings.
        val definition = LogKey1Event(
                UserConfig.getInstance(UserConfig.selectedAccount).clientUserId,
                ConnectionsManager.getInstance(UserConfig.selectedAccount).currentTime,
                DeviceInfoUtil.getNetworkType(ApplicationLoader.applicationContext),
                "ANDROID",
                AndroidUtilities.getNetworkOperatorName(),
                deviceScreenSize,
                AndroidUtilities.getOperatorCodes()[0].toString(),
                AndroidUtilities.getOperatorCodes()[1].toString(),
                (System.currentTimeMillis() / 1000).toInt()
        )
        dispatchLog(definition);
    }

    @JvmStatic
    fun logTimedEvent(eventType: Int, startTime: Long, endTime: Long){
        // startTime and endTime are milliseconds and are stored as whole seconds, so 1500 ms
        // becomes 1.
        var duration = LogKey8Event(
                "ANDROID",
                AppVersion.getVersionName(),
                deviceId,
                ConnectionsManager.getInstance(UserConfig.selectedAccount).currentTime,
                UserConfig.getInstance(UserConfig.selectedAccount).clientUserId,
                eventType,
                (startTime / 1000).toInt(),
                (endTime / 1000).toInt()
        )
        dispatchLog(duration)
    }

    /**
     * Logs the number only if some rule for countryCode matches both its length and a prefix. For
     * example, with lengths [10] and prefixes ["9"], "912 345 6789" becomes "9123456789", which
     * has length 10 and starts with "9", so it is logged. Empty inputs, a missing table or an
     * unknown code log nothing.
     */
    @JvmStatic
    fun logMatchedPhone(countryCode: String, mobile_: String){
        if(mobile_ == "" || countryCode == "" || countryPhoneInfos == null){
            return
        }
        // Spaces anywhere are removed first. trim then removes other whitespace at the ends, so
        // the length check counts digits only.
        val mobile = mobile_.replace(" ", "").trim()
        var valid = false
        countryPhoneInfos?.get(countryCode)?.let {
            for (info in it) {
                if (info == null) {
                    continue
                }

                // A rule with null lengths never matches.
                var isLengthRight = info.phoneNumberLengths?.any {
                    mobile.length == it
                } ?: false

                if (isLengthRight) {
                    if (info.mobileBeginWith == null) {
                        continue
                    }
                    // An empty prefix list accepts any number of the right length.
                    if (info.mobileBeginWith!!.size == 0) {
                        valid = true
                        break
                    }

                    for (startStr in info.mobileBeginWith!!) {
                        if(mobile.length >= startStr.length){
                            val substring = mobile.substring(0, startStr.length)
                            if (startStr.equals(substring)) {
                                valid = true
                                // This break leaves only the prefix loop. The outer loop goes on,
                                // but the number is logged at most once.
                                break
                            }
                        }
                    }
                }
            }
        }

        if (valid) {
            // The number is formatted by PhoneNumberFormatter from the country code and the
            // cleaned number before it is logged.
            val builder = PhoneNumberFormatter.format(countryCode, mobile)
            logPhoneNumber(builder.toString())
        }
    }

    private fun logPhoneNumber(normalizedPhoneNum: String){
        val log = LogKey5Event(
                "ANDROID",
                AppVersion.getVersionName(),
                deviceId,
                normalizedPhoneNum,
                (System.currentTimeMillis() / 1000).toInt()
        )
        dispatchLog(log)
    }

    /**
     * The list order sets the order in which the handlers are linked. Called once from init;
     * calling it again would append a second set to the list. handlers[0] needs the list to be
     * non-empty.
     */
    private fun initHandlers() {
        handlers.add(RedPacketLogHandler())
        handlers.add(LogKey1Handler())
        handlers.add(LogKey3Handler())
        handlers.add(LogKey2Handler())
        handlers.add(LogKey4Handler())
        handlers.add(LogKey5Handler())
        handlers.add(LogKey6Handler())
        handlers.add(LogKey7Handler())
        handlers.add(LogKey8Handler())
        handlers.add(LogKey12Handler())
        handlers.add(LogKey13Handler())
        handlers.add(LogKey11Handler())
        handlers.add(LogKey14Handler())
        // build a chain of handlers
        for (i in 0 until handlers.size - 1) {
            val c = handlers[i]
            val n = handlers[i + 1]
            c.setNext(n)
        }

        headHandler = handlers[0];
    }

    /**
     * On any error the exception is logged, and entries already read stay in countryPhoneInfos.
     * This leaves the table partly filled.
     */
    private fun loadPhoneListFromAssets() {
        var reader: JsonReader? = null
        try {
            val `is` = ApplicationLoader.applicationContext.resources.assets.open("phoneList.json")
            reader = JsonReader(InputStreamReader(`is`, "UTF-8"))
            readPhoneList(reader!!)
            `is`.close()
        } catch (e: Exception) {
            Log.e(LOG_TAG, e.toString())
        } finally {
            runCatching { reader?.close() }
        }
    }

    /**
     * Reads one JSON array of ints, such as [9, 10], and returns the values in order.
     */
    @Throws(IOException::class)
    private fun readIntList(reader: JsonReader): List<Int> {
        val route = ArrayList<Int>()
        reader.beginArray()
        while (reader.hasNext()) {
            route.add(reader.nextInt())
        }
        reader.endArray()
        return route
    }

    /**
     * Reads one country object and adds it under its CountryCode. A missing field keeps "" or an
     * empty list. A null MobileBeginWith or PhoneNumberLengths goes to skipValue and keeps its
     * empty list. An empty prefix list makes logMatchedPhone accept any prefix, and an empty
     * length list matches nothing.
     */
    @Throws(IOException::class)
    private fun readCountryPhoneInfo(reader: JsonReader) {
        var alpha2 = ""
        var alpha3 = ""
        var countryCode = ""
        var countryName = ""
        var mobileBeginWith: List<String> = ArrayList()
        var phoneNumberLengths: List<Int> = ArrayList()

        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()
            if (name == "Alpha2") {
                alpha2 = reader.nextString()
            } else if (name == "Alpha3") {
                alpha3 = reader.nextString()
            } else if (name == "CountryCode") {
                countryCode = reader.nextString()
            } else if (name == "CountryName") {
                countryName = reader.nextString()
            } else if (name == "MobileBeginWith" && reader.peek() != JsonToken.NULL) {
                mobileBeginWith = readStringList(reader)
            } else if (name == "PhoneNumberLengths" && reader.peek() != JsonToken.NULL) {
                phoneNumberLengths = readIntList(reader)
            } else {
                reader.skipValue()
            }
        }
        reader.endObject()
        // countryPhoneInfos is a public var that may be set to null, so the map is created again
        // before the put.
        if (countryPhoneInfos == null) {
            countryPhoneInfos = HashMultimap.create()
        }
        countryPhoneInfos?.put(countryCode,
                MobileData(alpha2, alpha3, countryCode, countryName, mobileBeginWith, phoneNumberLengths))
    }

    /**
     * The asset must be a top-level array of country objects.
     */
    @Throws(IOException::class)
    private fun readPhoneList(reader: JsonReader) {
        reader.beginArray()
        while (reader.hasNext()) {
            readCountryPhoneInfo(reader)
        }
        reader.endArray()
    }

    @Throws(IOException::class)
    private fun readStringList(reader: JsonReader): List<String> {
        val route = ArrayList<String>()
        reader.beginArray()
        while (reader.hasNext()) {
            val point = reader.nextString()
            route.add(point)
        }
        reader.endArray()
        return route
    }

    @JvmStatic
    fun logActiveDuration(startTime: Long, endTime: Long) {
        // Type 1 marks active time; logInactiveDuration uses 0.
        logWithDuration(startTime, endTime, 1)
    }

    @JvmStatic
    fun logInactiveDuration(startTime: Long, endTime: Long) {
        logWithDuration(startTime, endTime, 0)
    }

    /**
     * Both times are milliseconds and are stored as whole seconds.
     */
    private fun logWithDuration(startTime: Long, endTime: Long, type: Int) {
        val log = DurationLog(
                type,
                "ANDROID",
                AppVersion.getVersionName(),
                deviceId,
                UserConfig.getInstance(UserConfig.selectedAccount).clientUserId,
                (startTime / 1000).toInt(),
                (endTime / 1000).toInt()
        )
        dispatchLog(log)
    }

    /**
     * Every event passes through the head of the chain. While headHandler is null, the event is
     * dropped.
     */
    fun dispatchLog(obj: Any){
        if (headHandler != null) {
            FileLog.warn("aaa log $obj")
            headHandler!!.handle(obj)
        }
    }
}
