package org.welnovel.ui.moment.util

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The steps every request's Observable takes: its answer is handled on the main thread.
 */
object RxTransformers {

    @JvmStatic
    fun <T> forRequest(): ObservableTransformer<T, T> = ObservableTransformer { it.observeOn(AndroidSchedulers.mainThread()) }

    @JvmStatic
    fun <T> forResult(upstream: Observable<T>): ObservableSource<T> = upstream.observeOn(AndroidSchedulers.mainThread())
}
