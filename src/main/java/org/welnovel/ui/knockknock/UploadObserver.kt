/*
 * Bridges upload status replies from a gRPC stream into an Rx emitter, logging each next and
 * completion event before passing it on.
 */
package org.welnovel.ui.knockknock

import io.grpc.stub.StreamObserver
import io.reactivex.ObservableEmitter
import solvavel.MediaProto

class UploadObserver(
        private val sessionManager: SessionManager,
        private val emitter: ObservableEmitter<MediaProto.Status>
) : StreamObserver<MediaProto.Status> {

    override fun onCompleted() {
        sessionManager.log("upload complete")
        emitter.onComplete()
    }

    override fun onNext(value: MediaProto.Status) {
        sessionManager.log("upload next")
        emitter.onNext(value)
    }

    override fun onError(error: Throwable) {
        // Errors are forwarded to the emitter without a log line.
        emitter.onError(error)
    }

}
