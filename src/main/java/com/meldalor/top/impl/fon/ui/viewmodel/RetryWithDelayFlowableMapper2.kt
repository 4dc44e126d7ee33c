/*
 * Adapts RetryWithDelayThrowableMapper2 into a Flowable retryWhen handler: each incoming error is
 * flat-mapped to a delay timer, which triggers a resubscribe, or to an error, which ends retrying.
 */
package com.meldalor.top.impl.fon.ui.viewmodel

import io.reactivex.Flowable
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import org.reactivestreams.Publisher

class RetryWithDelayFlowableMapper2<T, R>(
    private val maxAttempts: Int?,
    private val retryCount: Ref.IntRef,
    private val delay: Long,
    private val unit: TimeUnit
) : Function<Flowable<Throwable>, Publisher<*>> {

    /**
     * Each call builds a new mapper, yet all share the passed retryCount, so nothing here resets
     * the count.
     */
    override fun apply(flowable: Flowable<Throwable>): Publisher<*> =
        flowable.flatMap(
            RetryWithDelayThrowableMapper2<T, R>(
                maxAttempts,
                retryCount,
                delay,
                unit
            )
        )
}
