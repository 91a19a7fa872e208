/*
 * Accepts only AppOpenLog objects, serializes them with Gson, appends log_key 6 and writes the
 * line through LogStatistic; any other object is refused and moves on.
 */
package org.welnovel.logstatistic.loghandler

import com.google.gson.Gson
import org.welnovel.logstatistic.AppOpenLog
import org.welnovel.logstatistic.LogSerializer
import org.welnovel.logstatistic.LogStatistic

class LogKey6Handler : LogHandler(), LogSerializer<AppOpenLog> {
    override fun accept(obj: Any): Boolean {
        if (obj !is AppOpenLog) return false
        var s = serialize(obj)
        // The result looks like {...}|log_key|6.
        s += "|log_key|" + 6
        LogStatistic.writeLog(s)
        return true
    }

    override fun serialize(t: AppOpenLog): String {
        return Gson().toJson(t)
    }
}
