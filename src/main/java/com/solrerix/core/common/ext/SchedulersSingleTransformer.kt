/*
 * A reusable SingleTransformer: applied through compose, it subscribes to the upstream on
 * subscribeScheduler and delivers its result on observeScheduler.
 */
package com.solrerix.core.common.ext

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

class SchedulersSingleTransformer<S>(
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : SingleTransformer<S, S> {

    override fun apply(upstream: Single<S>): SingleSource<S> =
        upstream
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
}
