/*
 * Emits progress fractions that rise from 0 toward 1, one per interval, and completes after
 * maxMillis / intervalMillis values.
 */
package com.meldalor.utils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

class RxTimer(private val intervalMillis: Long, private val maxMillis: Long) : Observable<Float>() {

    override fun subscribeActual(observer: Observer<in Float>) {
        // zip pairs each range index with one interval tick. For example, interval 250 with max
        // 1000 emits 0, 0.25, 0.5, 0.75 and then completes when the range ends.
        Observable.zip(
                Observable.rangeLong(0L, maxMillis / intervalMillis),
                Observable.interval(intervalMillis, TimeUnit.MILLISECONDS),
                BiFunction { intervalNumber, _ ->
                    intervalNumber * intervalMillis / maxMillis.toFloat()
                }
        )
                .share()
                .subscribeWith(observer)
    }
}
