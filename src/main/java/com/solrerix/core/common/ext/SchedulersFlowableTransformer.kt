/*
 * A reusable FlowableTransformer: applied through compose, it subscribes to the upstream on
 * subscribeScheduler and delivers its items and terminal events on observeScheduler.
 */
package com.solrerix.core.common.ext

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Scheduler
import org.reactivestreams.Publisher

class SchedulersFlowableTransformer<S>(
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : FlowableTransformer<S, S> {

    override fun apply(upstream: Flowable<S>): Publisher<S> =
        upstream
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
}
