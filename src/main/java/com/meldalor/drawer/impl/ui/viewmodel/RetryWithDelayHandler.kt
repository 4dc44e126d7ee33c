/*
 * Decides for each upstream error whether to retry. It logs the error, then returns either a
 * timer, which triggers a resubscription after the delay, or an error, which ends the sequence.
 */
package com.meldalor.drawer.impl.ui.viewmodel

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref.IntRef
import timber.log.Timber

class RetryWithDelayHandler(
    private val maxAttempts: Int?,
    private val retryCount: IntRef,
    private val delay: Long,
    private val unit: TimeUnit
) : Function<Throwable, ObservableSource<out Long>> {

    override fun apply(throwable: Throwable): ObservableSource<out Long> {
        Timber.e(throwable)
        maxAttempts?.let {
            // Pre-increment example: with maxAttempts 3, errors one and two raise the count to 1
            // and 2 and retry. The third error makes it 3, which is not below 3, so the sequence
            // fails.
            if (++retryCount.element < it) {
                return Observable.timer(delay, unit)
            }

            return Observable.error(throwable)
        }

        // A null maxAttempts means retrying without limit.
        return Observable.timer(delay, unit)
    }
}
