/*
 * Contract for a holder that accepts values and exposes current, old and Actual-wrapped streams,
 * plus the latest values.
 */
package com.meldalor.utils

import io.reactivex.Observable

interface IBackable<T> {

    fun access(): Observable<T>

    fun accessActual(): Observable<Actual<T>>

    fun accessOld(): Observable<T>

    fun accept(data: T)

    fun lastValue(): T?

    fun lastOldValue(): T?
}
