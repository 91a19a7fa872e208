/*
 * Accepts only SignUpSuccessDeviceInfo objects: it serializes them with Gson, appends log_key 13
 * and writes the line through LogStatistic, then reports EventType.REGISTERED to StatusReporter.
 * Other objects are refused so later handlers can try them.
 */
package org.welnovel.logstatistic.loghandler

import com.google.gson.Gson
import org.welnovel.logstatistic.LogSerializer
import org.welnovel.logstatistic.LogStatistic
import org.welnovel.logstatistic.SignUpSuccessDeviceInfo
import tracker.EventType
import status.StatusReporter

class LogKey13Handler : LogHandler(), LogSerializer<SignUpSuccessDeviceInfo> {
    override fun accept(obj: Any): Boolean {
        if (obj !is SignUpSuccessDeviceInfo) return false
        var s = serialize(obj)
        s += "|log_key|" + 13
        LogStatistic.writeLog(s)
        // mark the user as registered once the sign-up success log is written
        StatusReporter.report(EventType.REGISTERED)
        // Returning true stops the chain, so no later handler sees this object.
        return true
    }

    override fun serialize(t: SignUpSuccessDeviceInfo): String {
        return Gson().toJson(t)
    }
}
