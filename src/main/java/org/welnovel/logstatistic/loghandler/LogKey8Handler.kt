/*
 * Accepts only LogKey8Event objects, serializes them with Gson, appends log_key 8 and writes the
 * line through LogStatistic; any other object is refused and moves on.
 */
package org.welnovel.logstatistic.loghandler

import com.google.gson.Gson
import org.welnovel.logstatistic.LogKey8Event
import org.welnovel.logstatistic.LogSerializer
import org.welnovel.logstatistic.LogStatistic

class LogKey8Handler : LogHandler(), LogSerializer<LogKey8Event> {
    override fun accept(obj: Any): Boolean {
        if (obj !is LogKey8Event) return false
        var s = serialize(obj)
        // The result looks like {...}|log_key|8.
        s += "|log_key|" + 8
        LogStatistic.writeLog(s)
        return true
    }

    override fun serialize(t: LogKey8Event): String {
        return Gson().toJson(t)
    }
}
