/*
 * Handles each incoming notification: signals success, updates session state by code and type,
 * logs it, and rebroadcasts it unless its code is filtered.
 */
package org.welnovel.ui.knockknock

import pelrovik.MessageTypes
import org.welnovel.messenger.NotificationCenter

class MessageReceiveHandler(private val onSuccess: () -> Unit,
                            private val sessionManager: SessionManager)
    : (MessageTypes.Notification2) -> Unit {
    override fun invoke(p1: MessageTypes.Notification2) {
        handleResponse(p1)
    }


    fun handleResponse(p: MessageTypes.Notification2) {
        // Runs before any check, so every notification, filtered or not, triggers it.
        onSuccess.invoke()

        if (p.code == 0) {
            sessionManager.updateMsgId(p.timestamp3)
        }

        sessionManager.log("Received message:${p.text}, code:${p.code}, msgID:${p.timestamp3}")

        if (p.type == 11) {
            sessionManager.mediaText = p.text
            sessionManager.mediaDone = true
        }
        if (p.type == 12) {
            sessionManager.statusFlag = true
        }
        // Codes 99, 88 and 3 stop here, after the state updates above, and are never posted.
        if (p.code == 99 || p.code == 88 || p.code == 3) {
            return
        }
        NotificationCenter.getInstance(sessionManager.currentAccount()).postNotificationName(NotificationCenter.knockMessageReceived, p)
    }
}
