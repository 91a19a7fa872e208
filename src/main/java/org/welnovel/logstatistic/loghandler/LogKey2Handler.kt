/*
 * Accepts only LogKey2Event objects, serializes them with Gson, appends log_key 2 and writes the
 * line through LogStatistic; any other object is refused and moves on.
 */
package org.welnovel.logstatistic.loghandler

import com.google.gson.Gson
import org.welnovel.logstatistic.LogKey2Event
import org.welnovel.logstatistic.LogSerializer
import org.welnovel.logstatistic.LogStatistic

class LogKey2Handler : LogHandler(), LogSerializer<LogKey2Event> {
    override fun accept(obj: Any): Boolean {
        if (obj !is LogKey2Event) return false
        var s = serialize(obj)
        // A new Gson instance is created in serialize for every accepted object.
        s += "|log_key|" + 2
        LogStatistic.writeLog(s)
        return true
    }

    override fun serialize(t: LogKey2Event): String {
        return Gson().toJson(t)
    }
}
