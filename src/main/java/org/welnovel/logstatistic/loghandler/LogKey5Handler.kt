/*
 * Accepts only LogKey5Event objects, serializes them with Gson, appends log_key 5 and writes the
 * line through LogStatistic; any other object is refused and moves on.
 */
package org.welnovel.logstatistic.loghandler

import com.google.gson.Gson
import org.welnovel.logstatistic.LogKey5Event
import org.welnovel.logstatistic.LogSerializer
import org.welnovel.logstatistic.LogStatistic

class LogKey5Handler : LogHandler(), LogSerializer<LogKey5Event> {
    override fun accept(obj: Any): Boolean {
        if (obj !is LogKey5Event) return false
        var s = serialize(obj)
        // The separator and key are appended as plain text after the JSON.
        s += "|log_key|" + 5
        LogStatistic.writeLog(s)
        return true
    }

    override fun serialize(t: LogKey5Event): String {
        return Gson().toJson(t)
    }
}
