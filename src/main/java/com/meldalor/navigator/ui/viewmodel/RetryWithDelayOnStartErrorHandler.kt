/*
 * Logs each error with Timber and returns either a delay timer, which signals a retry, or the
 * error itself once the attempt limit is reached.
 */
package com.meldalor.navigator.ui.viewmodel

import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.reactivestreams.Publisher
import timber.log.Timber

internal class RetryWithDelayOnStartErrorHandler<T, R>(
    private val maxAttempts: Int?,
    private val retryCount: Ref.IntRef,
    private val delay: Long,
    private val unit: TimeUnit
) : Function<Throwable, Publisher<out Long>> {
    override fun apply(throwable: Throwable): Publisher<out Long> {
        Timber.e(throwable)
        return maxAttempts?.run {
            // retryCount is a shared mutable reference that this class never resets; with
            // maxAttempts 1, the very first error ends retries.
            if (++retryCount.element >= this) {
                Flowable.error(throwable)
            } else {
                Flowable.timer(delay, unit)
            }
        } ?: Flowable.timer(delay, unit)
    }
}
