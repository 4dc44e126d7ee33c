/*
 * Wired like RetryWithDelayDefault but routes each error to RetryWithDelayOnStartErrorHandler; the
 * returned publisher emits a timer value to retry or an error to stop.
 */
package com.meldalor.navigator.ui.viewmodel

import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.reactivestreams.Publisher

internal class RetryWithDelayOnStart<T, R>(
    private val maxAttempts: Int?,
    private val retryCount: Ref.IntRef,
    private val delay: Long,
    private val unit: TimeUnit
) : Function<Flowable<Throwable>, Publisher<*>> {
    override fun apply(flowable: Flowable<Throwable>): Publisher<*> {
        return flowable.flatMap(RetryWithDelayOnStartErrorHandler<T, R>(maxAttempts, retryCount, delay, unit))
    }
}
