/*
 * Logs each error and either delays the next retry or gives up when the shared attempt counter,
 * held by reference, reaches maxAttempts.
 */
package com.meldalor.data.controller

import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.reactivestreams.Publisher
import timber.log.Timber

internal class ProfileRetryOnError(
    private val maxAttempts: Int?,
    private val retryCount: Ref.IntRef,
    private val delay: Long,
    private val unit: TimeUnit
) : Function<Throwable, Publisher<out Long>> {

    override fun apply(throwable: Throwable): Publisher<out Long> {
        Timber.e(throwable)
        // Null maxAttempts retries forever without counting; otherwise the count rises before the
        // check, so a limit of 3 allows two retries and fails on the third error.
        return if (maxAttempts != null && ++retryCount.element >= maxAttempts)
            Flowable.error(throwable)
        else
            Flowable.timer(delay, unit)
    }
}
