/*
 * Accepts only AppVersionLog objects, serializes them with Gson, appends log_key 4 and writes the
 * line through LogStatistic; other objects are refused and passed down the chain.
 */
package org.welnovel.logstatistic.loghandler

import com.google.gson.Gson
import org.welnovel.logstatistic.AppVersionLog
import org.welnovel.logstatistic.LogSerializer
import org.welnovel.logstatistic.LogStatistic

class LogKey4Handler : LogHandler(), LogSerializer<AppVersionLog> {
    override fun accept(obj: Any): Boolean {
        if (obj !is AppVersionLog) return false
        var s = serialize(obj)
        s += "|log_key|" + 4
        // This is the only handler shown that passes true as the second writeLog argument; the
        // others use the one-argument form.
        LogStatistic.writeLog(s, true)
        return true
    }

    override fun serialize(t: AppVersionLog): String {
        return Gson().toJson(t)
    }
}
