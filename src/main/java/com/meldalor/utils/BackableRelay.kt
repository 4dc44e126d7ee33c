/*
 * Tracks the current and previous values of a stream. accept moves the current value into oldRelay
 * before publishing the new one, and two pipelines set up in init turn new values into Actual(new,
 * old) pairs on actualRelay. For example, accept(a) emits Actual(a, null), and accept(b) then
 * emits Actual(b, a).
 */
package com.meldalor.utils

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class BackableRelay<T : Any> : IBackable<T> {

    companion object {
        fun <T : Any> create(): BackableRelay<T> {
            return BackableRelay()
        }
    }

    private val actualRelay: BehaviorRelay<Actual<T>> = BehaviorRelay.create()
    val newRelay: BehaviorRelay<T> = BehaviorRelay.create()
    private val oldRelay: BehaviorRelay<T> = BehaviorRelay.create()

    init {

        //first init
        newRelay
                .takeWhile { !oldRelay.hasValue() }
                .map { actualRelay.accept(Actual(it, null)) }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe { }

        //on normal changes
        newRelay
                .withLatestFrom(oldRelay,
                        BiFunction<T, T, Actual<T>> { new, old -> Actual(new, old) })
                .map { actualRelay.accept(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe { }
    }

    override fun accept(value: T) {
        if (newRelay.hasValue()) {
            // The old value has to be set before the new one, so that withLatestFrom pairs b with
            // a and not with a stale value.
            oldRelay.accept(newRelay.blockingFirst())
        }

        newRelay.accept(value)
    }

    override fun access(): Observable<T> {
        return newRelay
    }

    override fun accessOld(): Observable<T> {
        return oldRelay
    }

    override fun accessActual(): Observable<Actual<T>> {
        return actualRelay
    }

    /**
     * Returns null before the first accept.
     */
    override fun lastValue(): T? {
        return newRelay.value
    }

    override fun lastOldValue(): T? {
        return oldRelay.value
    }
}
