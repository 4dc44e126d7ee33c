package com.meldalor.core.extension

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

fun <T> Observable<T>.retryWithDelay(delay: Long, unit: TimeUnit, maxAttempts: Int? = null) : Observable<T> {
    var retryCount = 0
    return this.retryWhen { observable ->
        observable.flatMap {
            // The counter is bumped on every failure, so maxAttempts = 3 allows two delayed
            // retries and passes on the third error. With null it retries forever.
            if (maxAttempts != null && ++retryCount >= maxAttempts){
                Observable.error(it)
            } else {
                Observable.timer(delay, unit)
            }
        }
    }
}
