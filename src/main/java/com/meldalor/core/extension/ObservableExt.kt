package com.meldalor.core.extension

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

fun <T> Observable<T>.retryWithDelay(delay: Long, unit: TimeUnit, maxAttempts: Int? = null) : Observable<T> {
    return this.retryWhen { observable ->
        var retryCount = 0
        observable.flatMap {
            // Each subscription counts its own failures, so maxAttempts = 3 allows two delayed
            // retries and passes on the third error. With null it retries forever.
            if (maxAttempts != null && ++retryCount >= maxAttempts){
                Observable.error(it)
            } else {
                Observable.timer(delay, unit)
            }
        }
    }
}
