/*
 * Fits RxJava's retryWhen signature. Each error from the error stream is flat-mapped through
 * RetryWithDelayHandler, so every retry waits for the delay and stops once maxAttempts is reached.
 */
package com.meldalor.drawer.impl.ui.viewmodel

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref.IntRef

class RetryWithDelayFlatMap(
    private val maxAttempts: Int?,
    private val retryCount: IntRef,
    private val delay: Long,
    private val unit: TimeUnit
) : Function<Observable<Throwable>, ObservableSource<*>> {

    override fun apply(observable: Observable<Throwable>): ObservableSource<*> {
        // The counter is the caller's IntRef, so attempts accumulate there and are not reset by
        // this mapping.
        return observable.flatMap(RetryWithDelayHandler(maxAttempts, retryCount, delay, unit))
    }
}
