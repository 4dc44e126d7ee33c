/*
 * Same retry decision as RetryWithDelayHandler. It logs each error, then returns a delay timer to
 * retry or an error to stop.
 */
package com.meldalor.drawer.impl.ui.viewmodel

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref.IntRef
import timber.log.Timber

class RetryWithDelayHandlerSecond(
    private val maxAttempts: Int?,
    private val retryCount: IntRef,
    private val delay: Long,
    private val unit: TimeUnit
) : Function<Throwable, ObservableSource<out Long>> {

    override fun apply(throwable: Throwable): ObservableSource<out Long> {
        Timber.e(throwable)
        maxAttempts?.let {
            // With maxAttempts 2, the first error sets the count to 1 and retries; the second sets
            // it to 2 and fails.
            if (++retryCount.element < it) {
                return Observable.timer(delay, unit)
            }

            return Observable.error(throwable)
        }

        // Reached only when maxAttempts is null, so retries never stop.
        return Observable.timer(delay, unit)
    }
}
