/*
 * Decides, for each upstream error, whether to wait and signal a retry or to pass the error on,
 * logging every error through Timber first.
 */
package com.meldalor.navigator.ui.viewmodel

import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.reactivestreams.Publisher
import timber.log.Timber

internal class RetryWithDelayDefaultErrorHandler<T, R>(
    private val maxAttempts: Int?,
    private val retryCount: Ref.IntRef,
    private val delay: Long,
    private val unit: TimeUnit
) : Function<Throwable, Publisher<out Long>> {

    override fun apply(throwable: Throwable): Publisher<out Long> {
        Timber.e(throwable)
        return maxAttempts?.run {
            // The counter is incremented before the comparison, so with maxAttempts 3 the first
            // two errors get a delay and the third is rethrown; a null maxAttempts skips counting
            // and always delays.
            if (++retryCount.element >= this) {
                Flowable.error(throwable)
            } else {
                Flowable.timer(delay, unit)
            }
        } ?: Flowable.timer(delay, unit)
    }
}
