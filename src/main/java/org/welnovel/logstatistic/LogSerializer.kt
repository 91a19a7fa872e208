package org.welnovel.logstatistic

/**
 * Writes one log record as the text that goes into the log file.
 */
interface LogSerializer<T> {
    fun serialize(t: T): String
}
