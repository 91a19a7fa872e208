/*
 * Each invocation broadcasts knockMediaUploaded with the uuid through the NotificationCenter of
 * the session's current account.
 */
package org.welnovel.ui.knockknock

import org.welnovel.messenger.NotificationCenter

class SaveUuidActionTwo(private val sessionManager: SessionManager,
                        private val uuid: String) : () -> Unit {
    override fun invoke() {
        NotificationCenter.getInstance(sessionManager.currentAccount())
                .postNotificationName(NotificationCenter.knockMediaUploaded, uuid)
    }

}
