/*
 * Writes each received throwable to FileLog.error and does nothing else.
 */
package org.welnovel.ui.knockknock

import org.welnovel.messenger.FileLog

object LogErrorAction : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        FileLog.error(p1)
    }
}
