/*
 * An Observable that, for each subscriber, emits the injected clock's current time every
 * intervalMillis, with the first value after one interval.
 */
package com.meldalor.utils

import com.meldalor.data.controller.contract.IClock
import io.reactivex.Observable
import io.reactivex.Observer
import java.util.concurrent.TimeUnit

class RxClock(private val clock: IClock, private val intervalMillis: Long) : Observable<Long>() {
    override fun subscribeActual(observer: Observer<in Long>) {
        Observable.interval(intervalMillis, TimeUnit.MILLISECONDS)
                .map { clock.currentTimeMillis }
                .subscribeWith(observer)
    }
}
