/*
 * Decides, for each error, whether the source is retried after a delay or terminated with that
 * error.
 */
package com.solrerix.core.common.ext

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit
import timber.log.Timber

internal class RetryWithDelayRetry(
    private val maxAttempts: Int?,
    private val retryCount: Ref.IntRef,
    private val delay: Long,
    private val unit: TimeUnit
) : Function<Throwable, ObservableSource<out Long>> {

    override fun apply(throwable: Throwable): ObservableSource<out Long> {
        // Logging happens before the decision, so the final rethrown error is logged too.
        Timber.e(throwable)
        // With no limit the counter is left untouched, and every error is delayed and retried.
        return if (maxAttempts == null) {
            Observable.timer(delay, unit)
        } else {
            // The count is incremented before the comparison, so maxAttempts = 3 allows two
            // retries: errors one and two give timers, and the third (count 3) is rethrown.
            retryCount.element++
            if (retryCount.element >= maxAttempts) {
                // Don't retry and send the last received error...
                Observable.error(throwable)
            } else {
                Observable.timer(delay, unit)
            }
        }
    }
}
