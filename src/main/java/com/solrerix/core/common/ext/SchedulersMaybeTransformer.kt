/*
 * A reusable MaybeTransformer: applied through compose, it subscribes to the upstream on
 * subscribeScheduler and delivers its result on observeScheduler.
 */
package com.solrerix.core.common.ext

import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer
import io.reactivex.Scheduler

class SchedulersMaybeTransformer<S>(
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : MaybeTransformer<S, S> {

    override fun apply(upstream: Maybe<S>): MaybeSource<S> =
        upstream
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
}
