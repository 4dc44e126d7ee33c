/*
 * Resubscribes to a failing Completable after a fixed delay and logs each error, either without
 * limit or until maxAttempts errors have been seen.
 */
package com.solrerix.core.common.ext

import io.reactivex.Completable
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import timber.log.Timber

fun Completable.retryWithDelay(
    delay: Long,
    unit: TimeUnit,
    maxAttempts: Int? = null
): Completable {
    return retryWhen { flowable: Flowable<Throwable> ->
        // counted for each subscription to the returned Completable
        var retryAttempt = 0

        flowable.flatMap { throwable: Throwable ->
            Timber.e(throwable)

            return@flatMap if (maxAttempts == null) {
                Flowable.timer(delay, unit)
            } else {
                // With maxAttempts 3, the third error is passed on, so the source runs at most
                // three times; a maxAttempts of 1 or less never retries.
                retryAttempt++

                if (retryAttempt >= maxAttempts) {
                    Flowable.error(throwable)
                } else {
                    Flowable.timer(delay, unit)
                }
            }
        }
    }
}
