/*
 * Accepts only DeviceSessionLog objects, serializes them with Gson, appends log_key 3 and writes
 * the line through LogStatistic; other objects are refused so the chain continues.
 */
package org.welnovel.logstatistic.loghandler

import com.google.gson.Gson
import org.welnovel.logstatistic.DeviceSessionLog
import org.welnovel.logstatistic.LogSerializer
import org.welnovel.logstatistic.LogStatistic

class LogKey3Handler : LogHandler(), LogSerializer<DeviceSessionLog> {
    override fun accept(obj: Any): Boolean {
        if (obj !is DeviceSessionLog) return false
        var s = serialize(obj)
        // The output takes the form {...}|log_key|3, with the JSON first.
        s += "|log_key|" + 3
        LogStatistic.writeLog(s)
        return true
    }

    override fun serialize(t: DeviceSessionLog): String {
        return Gson().toJson(t)
    }
}
