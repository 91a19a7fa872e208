/*
 * Accepts only DefaultDeviceInfo objects in the handler chain, turns them into Gson JSON tagged
 * with log_key 11, and writes the line through LogStatistic; anything else is refused so the chain
 * moves on.
 */
package org.welnovel.logstatistic.loghandler

import com.google.gson.Gson
import org.welnovel.logstatistic.DefaultDeviceInfo
import org.welnovel.logstatistic.LogSerializer
import org.welnovel.logstatistic.LogStatistic

class LogKey11Handler : LogHandler(), LogSerializer<DefaultDeviceInfo> {
    override fun accept(obj: Any): Boolean {
        if (obj !is DefaultDeviceInfo) return false
        var s = serialize(obj)
        // The marker is appended after the JSON, giving a line such as {...}|log_key|11.
        s += "|log_key|" + 11
        LogStatistic.writeLog(s)
        return true
    }

    override fun serialize(t: DefaultDeviceInfo): String {
        return Gson().toJson(t)
    }
}
