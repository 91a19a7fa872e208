/*
 * Accepts only LogKey7Event objects, serializes them with Gson, appends log_key 7 and writes the
 * line through LogStatistic; any other object is refused and moves on.
 */
package org.welnovel.logstatistic.loghandler

import com.google.gson.Gson
import org.welnovel.logstatistic.LogKey7Event
import org.welnovel.logstatistic.LogSerializer
import org.welnovel.logstatistic.LogStatistic

class LogKey7Handler : LogHandler(), LogSerializer<LogKey7Event> {
    override fun accept(obj: Any): Boolean {
        if (obj !is LogKey7Event) return false
        var s = serialize(obj)
        // The key is appended after serialization, so it never appears inside the JSON.
        s += "|log_key|" + 7
        LogStatistic.writeLog(s)
        return true
    }

    override fun serialize(t: LogKey7Event): String {
        return Gson().toJson(t)
    }
}
