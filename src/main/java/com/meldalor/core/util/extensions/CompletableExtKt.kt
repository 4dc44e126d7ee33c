@file:JvmName("CompletableExtKt")

package com.meldalor.core.util.extensions

import io.reactivex.Completable
import io.reactivex.Flowable
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * With maxAttempts 3, the first two errors are retried after the delay and the third is
 * propagated. A null value retries forever. retryCount lives inside retryWhen, so each subscription
 * to the returned Completable counts its own errors.
 */
fun Completable.retryWithDelay(
    delay: Long,
    unit: TimeUnit,
    maxAttempts: Int? = null
): Completable {
    return retryWhen { flowable ->
        var retryCount = 0
        flowable.flatMap { e ->
            Timber.e(e)
            if (maxAttempts == null || ++retryCount < maxAttempts) {
                Flowable.timer(delay, unit)
            } else {
                Flowable.error(e)
            }
        }
    }
}
