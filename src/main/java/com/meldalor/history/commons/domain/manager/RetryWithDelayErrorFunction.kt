/*
 * Error handler for a retryWhen chain that logs each error, then either ends retrying by
 * re-emitting the error or returns a timer whose tick starts the next attempt.
 */
package com.meldalor.history.commons.domain.manager

import io.reactivex.Flowable
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import org.reactivestreams.Publisher

import timber.log.Timber

/**
 * Повторяет rx запрос до N неудачных попыток с задержкой delay в единицах unit
 */
class RetryWithDelayErrorFunction(
    private val maxAttempts: Int?,
    private val retryCount: Ref.IntRef,
    private val delay: Long,
    private val unit: TimeUnit
) : Function<Throwable, Publisher<out Long>> {
    /**
     * If maxAttempts is null, it retries forever. Otherwise, with maxAttempts 3, errors 1 and 2
     * each wait delay and error 3 fails.
     */
    override fun apply(throwable: Throwable): Publisher<out Long> {
        Timber.e(throwable)
        if (maxAttempts != null) {
            // The IntRef belongs to the caller, so the count persists across calls and is never
            // reset here.
            retryCount.element++
            return if (retryCount.element >= maxAttempts) Flowable.error(throwable)
            else Flowable.timer(
                delay,
                unit
            )
        }
        return Flowable.timer(
            delay,
            unit
        )
    }
}
