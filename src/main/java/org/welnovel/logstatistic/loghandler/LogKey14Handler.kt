/*
 * Accepts only MiniClickInfo objects, serializes them with Gson, tags the JSON with log_key 14 and
 * writes it through LogStatistic; other objects are passed down the chain.
 */
package org.welnovel.logstatistic.loghandler

import com.google.gson.Gson
import org.welnovel.logstatistic.LogSerializer
import org.welnovel.logstatistic.LogStatistic
import org.welnovel.logstatistic.MiniClickInfo

class LogKey14Handler : LogHandler(), LogSerializer<MiniClickInfo> {
    override fun accept(obj: Any): Boolean {
        if (obj !is MiniClickInfo) return false
        var s = serialize(obj)
        // For example, {"key_id":1,"user_id":2,"click_type":3}|log_key|14.
        s += "|log_key|" + 14
        LogStatistic.writeLog(s)
        return true
    }

    override fun serialize(t: MiniClickInfo): String {
        return Gson().toJson(t)
    }
}
