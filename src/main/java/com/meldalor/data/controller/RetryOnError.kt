/*
 * Logs each error and answers with a delay timer for another try, or with the error itself once
 * the shared counter reaches the limit.
 */
package com.meldalor.data.controller

import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.reactivestreams.Publisher
import timber.log.Timber

internal class RetryOnError(
    private val maxAttempts: Int?,
    private val retryCount: Ref.IntRef,
    private val delay: Long,
    private val unit: TimeUnit
) : Function<Throwable, Publisher<out Long>> {

    override fun apply(throwable: Throwable): Publisher<out Long> {
        Timber.e(throwable)
        // Null maxAttempts never gives up and leaves the counter alone; with 3, errors one and two
        // get timers and the third is passed on.
        return if (maxAttempts != null && ++retryCount.element >= maxAttempts)
            Flowable.error(throwable)
        else
            Flowable.timer(delay, unit)
    }
}
