/*
 * Sends every throwable it is given to FileLog.error, with no other handling.
 */
package org.welnovel.ui.knockknock

import org.welnovel.messenger.FileLog

object ErrorLogHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        logError(p1)
    }

    fun logError(e: Throwable) {
        FileLog.error(e)
    }
}
