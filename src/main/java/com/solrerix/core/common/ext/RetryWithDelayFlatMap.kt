/*
 * Builds a retryWhen handler that turns each upstream error into a delayed resubscription or a
 * final failure. RetryWithDelayFlatMap flatMaps the error stream through RetryWithDelayRetry. An
 * emitted timer value triggers a retry, and an error ends the sequence. All errors share one
 * IntRef counter, which lives as long as the returned function.
 */
package com.solrerix.core.common.ext

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit

internal class RetryWithDelayFlatMap(
    private val maxAttempts: Int?,
    private val retryCount: Ref.IntRef,
    private val delay: Long,
    private val unit: TimeUnit
) : Function<Observable<Throwable>, ObservableSource<*>> {

    /**
     * Each incoming throwable is mapped independently, but the shared counter makes later errors
     * depend on earlier ones.
     */
    override fun apply(observable: Observable<Throwable>): ObservableSource<*> {
        return observable.flatMap(RetryWithDelayRetry(maxAttempts, retryCount, delay, unit))
    }
}

/**
 * For retryWhen: each error is retried after delay, until maxAttempts runs (no limit when null).
 */
fun retryWithDelay(
    maxAttempts: Int? = null,
    delay: Long,
    unit: TimeUnit = TimeUnit.SECONDS
): Function<Observable<Throwable>, ObservableSource<*>> = RetryWithDelayFlatMap(maxAttempts, Ref.IntRef(), delay, unit)
