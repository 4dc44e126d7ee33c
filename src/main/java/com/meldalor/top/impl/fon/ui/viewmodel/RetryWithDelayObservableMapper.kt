/*
 * Observable counterpart of the Flowable retry mappers: each error from retryWhen is flat-mapped
 * through RetryWithDelayObservableThrowableMapper into a delay timer, causing a resubscribe, or an
 * error that stops retrying.
 */
package com.meldalor.top.impl.fon.ui.viewmodel

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

class RetryWithDelayObservableMapper<T, R>(
    private val maxAttempts: Int?,
    private val retryCount: Ref.IntRef,
    private val delay: Long,
    private val unit: TimeUnit
) : Function<Observable<Throwable>, ObservableSource<*>> {

    /**
     * Each call builds a new mapper, yet all share the passed retryCount, so nothing here resets
     * the count.
     */
    override fun apply(observable: Observable<Throwable>): ObservableSource<*> =
        observable.flatMap(
            RetryWithDelayObservableThrowableMapper<T, R>(
                maxAttempts,
                retryCount,
                delay,
                unit
            )
        )
}
