/*
 * Rx transformer, applied with compose, that runs the upstream Maybe's subscription on
 * subscribeScheduler and delivers its result downstream on observeScheduler.
 */
package com.meldalor.core.commons.utils

import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer
import io.reactivex.Scheduler

class SchedulersMaybeTransformer<S>(
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : MaybeTransformer<S, S> {

    override fun apply(upstream: Maybe<S>): MaybeSource<S> {
        return upstream.subscribeOn(subscribeScheduler).observeOn(observeScheduler)
    }
}
