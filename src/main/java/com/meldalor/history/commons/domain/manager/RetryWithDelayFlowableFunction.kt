/*
 * Adapter for Flowable.retryWhen that maps the error stream to the timers or the terminal error
 * produced by RetryWithDelayErrorFunction.
 */
package com.meldalor.history.commons.domain.manager

import io.reactivex.Flowable
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import org.reactivestreams.Publisher

class RetryWithDelayFlowableFunction(
    private val maxAttempts: Int?,
    private val retryCount: Ref.IntRef,
    private val delay: Long,
    private val unit: TimeUnit
) : Function<Flowable<Throwable>, Publisher<*>> {

    /**
     * Every error goes through the same retryCount, so reusing this object in another chain
     * continues from the earlier count.
     */
    override fun apply(flowable: Flowable<Throwable>) = flowable.flatMap(
        RetryWithDelayErrorFunction(
            maxAttempts,
            retryCount,
            delay,
            unit
        )
    )

}
