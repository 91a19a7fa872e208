/*
 * Sends the keep-alive request through the session stub and wraps the reply with the current
 * heartbeat id.
 */
package org.welnovel.ui.knockknock

import kotlin.jvm.internal.Ref
import cyrivo.KnockSessionProto

class KeepAliveCallable(private val sessionManager: SessionManager,
                        private val keepSessionAliveReq: KnockSessionProto.UserInfo,
                        private val tmpHeartBeatId: Ref.IntRef)
    : () -> SessionManager.KeepAliveResult {
    override fun invoke(): SessionManager.KeepAliveResult {
        // The id is read from the shared IntRef after the request returns, not at construction.
        return SessionManager.KeepAliveResult(sessionManager.sessionStub.sessionKeepAlive(keepSessionAliveReq), tmpHeartBeatId.element)
    }

}
