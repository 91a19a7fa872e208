/*
 * Accepts DurationLog objects in the handler chain and writes them through LogStatistic with
 * log_key 0. Unlike the handlers that use plain Gson, it serializes through a private TypeAdapter
 * that emits a fixed set of seven fields in a fixed order. Objects of any other type are refused
 * and passed to the next handler.
 */
package org.welnovel.logstatistic.loghandler

import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.welnovel.logstatistic.DurationLog
import org.welnovel.logstatistic.LogSerializer
import org.welnovel.logstatistic.LogStatistic

class RedPacketLogHandler : LogHandler(), LogSerializer<DurationLog> {
    override fun accept(obj: Any): Boolean {
        if (obj !is DurationLog) return false
        var s = serialize(obj)
        // The key here is 0, giving a line such as {"type":...,"end_timestamp":...}|log_key|0.
        s += "|log_key|" + 0
        LogStatistic.writeLog(s)
        return true
    }

    override fun serialize(t: DurationLog): String {
        // A new Gson is built on every call, with the adapter registered for DurationLog, so only
        // the fields written by the adapter reach the output.
        return GsonBuilder().registerTypeAdapter(DurationLog::class.java, RedPacketLogTypeAdapter()).create().toJson(t)
    }

    /**
     * The adapter is write-only; it exists to control which DurationLog fields are written and in
     * what order.
     */
    private class RedPacketLogTypeAdapter : TypeAdapter<DurationLog>() {

        override fun read(reader: JsonReader?): DurationLog? {
            // Reading always yields null, so this adapter cannot turn JSON back into a
            // DurationLog.
            return null
        }

        override fun write(writer: JsonWriter?, log: DurationLog?) {
            // Both the writer and log are asserted non-null; accept only reaches this point after
            // confirming the object is a DurationLog.
            writer!!.beginObject()
            // Fields are written in this order: type, ter_type, version, channel, user_id,
            // start_timestamp, end_timestamp. Adding or renaming a field here changes the written
            // log format.
            writer.name("type").value(log!!.type)
            writer.name("ter_type").value(log.ter_type)
            writer.name("version").value(log.version)
            writer.name("channel").value(log.channel)
            writer.name("user_id").value(log.user_id)
            writer.name("start_timestamp").value(log.start_timestamp)
            writer.name("end_timestamp").value(log.end_timestamp)
            writer.endObject()
        }
    }
}
