@file:JvmName("CompletableExtKt")

package com.meldalor.core.util.extensions

import io.reactivex.Completable
import io.reactivex.Flowable
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * With maxAttempts 3, the first two errors are retried after the delay and the third is
 * propagated. A null value retries forever. retryCount lives outside retryWhen, so it is shared by
 * every subscription to the returned Completable.
 */
fun Completable.retryWithDelay(
    delay: Long,
    unit: TimeUnit,
    maxAttempts: Int? = null
): Completable {
    var retryCount = 0
    return retryWhen { flowable ->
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
