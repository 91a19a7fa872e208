package org.welnovel.ui.knockknock

import io.grpc.stub.StreamObserver
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

// Feeds a gRPC stream observer into the subscriber's Rx emitter
class ObservableBridge<T : Any>(private val block: (StreamObserver<T>) -> Unit) : ObservableOnSubscribe<T> {

    /**
     * Each subscriber gets a fresh wrapper, so events after its disposal are dropped.
     */
    override fun subscribe(subscription: ObservableEmitter<T>) =
            block.invoke(EmitterObserverWrapper(subscription))

}
