/*
 * Adapts a gRPC StreamObserver onto an Rx ObservableEmitter, passing each next, error and
 * completion event through only while the subscriber has not disposed.
 */
package org.welnovel.ui.knockknock

import io.grpc.stub.StreamObserver
import io.reactivex.ObservableEmitter

class EmitterObserverWrapper<T : Any>(private val emitter: ObservableEmitter<T>): StreamObserver<T>{
    override fun onCompleted() {
        if (!emitter.isDisposed) {
            emitter.onComplete()
        }
    }

    override fun onError(error: Throwable) {
        if (!emitter.isDisposed) {
            emitter.onError(error)
        }
    }

    override fun onNext(value: T) {
        if (!emitter.isDisposed) {
            emitter.onNext(value)
        }
    }

}
