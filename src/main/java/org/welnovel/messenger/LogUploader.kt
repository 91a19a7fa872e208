package org.welnovel.messenger

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.welnovel.messenger.okhttp.OkHttpClientProvider
import org.welnovel.ui.moment.MomentManager
import java.io.File

/**
 * Sends the files of a log folder to the log server (the moments server's log/upload), with the
 * log type; a file that was sent is removed.
 */
class LogUploader {

    fun uploadCrashLog(currentAccount: Int, logDir: String, type: Int) = upload(File(logDir), type, currentAccount)

    fun uploadPingLog(logDir: String, type: Int) = upload(File(logDir), type, UserConfig.selectedAccount)

    fun uploadSchemeLog(type: Int, logDir: File) = upload(logDir, type, UserConfig.selectedAccount)

    fun uploadTraceRouteLog(logDir: String, type: Int) = upload(File(logDir), type, UserConfig.selectedAccount)

    fun uploadNetworkCheckLog(currentAccount: Int, logDir: String, type: Int) = upload(File(logDir), type, currentAccount)

    /** Returns how many files were sent. */
    private fun upload(dir: File, type: Int, account: Int): Int {
        var sent = 0
        val userId = UserConfig.getInstance(account).getClientUserId()
        for (file in dir.listFiles()?.filter { it.isFile } ?: emptyList()) {
            val request = Request.Builder()
                .url("${MomentManager.getInstance().baseUrl}log/upload?type=$type&uid=$userId&name=${file.name}")
                .post(file.asRequestBody("text/plain".toMediaType()))
                .build()
            try {
                OkHttpClientProvider.getClient().newCall(request).execute().use {
                    if (it.isSuccessful && file.delete()) {
                        sent++
                    }
                }
            } catch (e: Exception) {
                FileLog.error("log upload failed", e)
            }
        }
        return sent
    }
}
