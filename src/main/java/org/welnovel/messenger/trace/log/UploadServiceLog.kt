/*
 * Starts log uploads in the background: every method launches on the application scope, moves to
 * the IO dispatcher and passes a directory and a fixed integer to one shared LogUploader, so calls
 * return before uploading begins.
 */
package org.welnovel.messenger.trace.log

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.welnovel.messenger.ApplicationLoader
import org.welnovel.messenger.FileLog
import org.welnovel.messenger.LogUploader

class UploadServiceLog{
    /**
     * One instance serves all uploads from this object, and these may overlap on IO threads.
     */
    private val uploader = LogUploader()

    fun uploadCrashLog(currentAccount: Int,logDir: String){
        ApplicationLoader.appScope.launch {
            withContext(Dispatchers.IO){
                uploader.uploadCrashLog(currentAccount,logDir,4)
            }
        }
    }

    fun uploadPingLog(logDir: String){
        ApplicationLoader.appScope.launch {
            withContext(Dispatchers.IO){
                uploader.uploadPingLog(logDir,1)
            }
        }
    }

    /**
     * Uploads the scheme log from the app's external files directory.
     */
    fun uploadSchemeLog(){
        ApplicationLoader.appScope.launch {
            withContext(Dispatchers.IO){
                val logDir = ApplicationLoader.applicationContext.getExternalFilesDir(null)
                // getExternalFilesDir returns null when shared storage is unavailable; then only a
                // debug line is logged and nothing is uploaded.
                if (logDir!=null){
                    uploader.uploadSchemeLog(8,logDir)
                }else{
                    FileLog.debug("UploadTag append file fail")
                }
            }
        }
    }

    fun uploadTraceRouteLog(logDir: String){
        ApplicationLoader.appScope.launch {
            withContext(Dispatchers.IO){
                uploader.uploadTraceRouteLog(logDir,2)
            }
        }
    }
}
