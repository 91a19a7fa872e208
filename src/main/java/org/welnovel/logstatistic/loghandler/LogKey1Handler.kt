/*
 * Accepts only LogKey1Event objects, serializes them with Gson, appends log_key 1 and writes the
 * line through LogStatistic; any other object is refused and moves on.
 */
package org.welnovel.logstatistic.loghandler

import com.google.gson.Gson
import org.welnovel.logstatistic.LogKey1Event
import org.welnovel.logstatistic.LogSerializer
import org.welnovel.logstatistic.LogStatistic

class LogKey1Handler : LogHandler(), LogSerializer<LogKey1Event> {
    override fun accept(obj: Any): Boolean {
        if (obj !is LogKey1Event) return false
        var s = serialize(obj)
        // The numeric key after the JSON separates this record type in the written log.
        s += "|log_key|" + 1
        LogStatistic.writeLog(s)
        return true
    }

    override fun serialize(t: LogKey1Event): String {
        return Gson().toJson(t)
    }
}
