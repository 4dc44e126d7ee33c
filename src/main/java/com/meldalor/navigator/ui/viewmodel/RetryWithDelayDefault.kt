/*
 * Has the shape RxJava's retryWhen expects: each error from the upstream error stream goes to
 * RetryWithDelayDefaultErrorHandler, which either delays to signal a resubscribe or fails the
 * stream.
 */
package com.meldalor.navigator.ui.viewmodel

import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.reactivestreams.Publisher

internal class RetryWithDelayDefault<T, R>(
    private val maxAttempts: Int?,
    private val retryCount: Ref.IntRef,
    private val delay: Long,
    private val unit: TimeUnit
) : Function<Flowable<Throwable>, Publisher<*>> {
    /**
     * The same retryCount reference goes to the handler, so the count carries across every error
     * this function sees.
     */
    override fun apply(flowable: Flowable<Throwable>): Publisher<*> {
        return flowable
            .flatMap(
                RetryWithDelayDefaultErrorHandler<T, R>(
                    maxAttempts,
                    retryCount,
                    delay,
                    unit
                )
            )
    }
}
