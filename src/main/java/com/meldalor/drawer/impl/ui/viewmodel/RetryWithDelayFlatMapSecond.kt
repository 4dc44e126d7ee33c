/*
 * Same retryWhen-shaped wrapper as RetryWithDelayFlatMap, but it delegates to
 * RetryWithDelayHandlerSecond, which delays each retry and ends the sequence after maxAttempts.
 */
package com.meldalor.drawer.impl.ui.viewmodel

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref.IntRef

class RetryWithDelayFlatMapSecond(
    private val maxAttempts: Int?,
    private val retryCount: IntRef,
    private val delay: Long,
    private val unit: TimeUnit
) : Function<Observable<Throwable>, ObservableSource<*>> {

    override fun apply(observable: Observable<Throwable>): ObservableSource<*> {
        // Attempts are counted in the IntRef the caller supplies, so the count outlives this call.
        return observable.flatMap(RetryWithDelayHandlerSecond(maxAttempts, retryCount, delay, unit))
    }
}
