/*
 * Decides, for each error an Observable retryWhen handler sees, whether to retry after a delay or
 * give up, logging the error first.
 */
package com.meldalor.top.impl.fon.ui.viewmodel

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import timber.log.Timber

class RetryWithDelayObservableThrowableMapper<T, R>(
    private val maxAttempts: Int?,
    private val retryCount: Ref.IntRef,
    private val delay: Long,
    private val unit: TimeUnit
) : Function<Throwable, ObservableSource<out Long>> {

    override fun apply(t: Throwable): ObservableSource<out Long> {
        Timber.e(t)
        return if (maxAttempts != null) {
            // The shared counter rises before the check, so maxAttempts 3 gives timer, timer, then
            // error on the third failure; 1 or less fails at once.
            retryCount.element++
            if (retryCount.element >= maxAttempts)
                Observable.error(t)
            else
                Observable.timer(delay, unit)
        } else {
            // With no maxAttempts, every error retries after the delay, without limit and leaving
            // retryCount untouched.
            Observable.timer(delay, unit)
        }
    }
}
