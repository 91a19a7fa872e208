/*
 * Accepts only SignUpErrInfo objects, serializes them with Gson, tags the JSON with log_key 12 and
 * writes it through LogStatistic; other objects are refused and passed down the chain.
 */
package org.welnovel.logstatistic.loghandler

import com.google.gson.Gson
import org.welnovel.logstatistic.LogSerializer
import org.welnovel.logstatistic.LogStatistic
import org.welnovel.logstatistic.SignUpErrInfo

class LogKey12Handler : LogHandler(), LogSerializer<SignUpErrInfo> {
    override fun accept(obj: Any): Boolean {
        if (obj !is SignUpErrInfo) return false
        var s = serialize(obj)
        // The result looks like {"key_id":...,"err_code":"..."}|log_key|12.
        s += "|log_key|" + 12
        LogStatistic.writeLog(s)
        return true
    }

    override fun serialize(t: SignUpErrInfo): String {
        return Gson().toJson(t)
    }
}
