/*
 * Rx transformer, applied with compose, that runs the upstream Flowable's subscription on
 * subscribeScheduler and delivers its signals downstream on observeScheduler.
 */
package com.meldalor.core.commons.utils

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Scheduler
import org.reactivestreams.Publisher

class SchedulersFlowableTransformer<S>(
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : FlowableTransformer<S, S> {

    override fun apply(upstream: Flowable<S>): Publisher<S> {
        return upstream.subscribeOn(subscribeScheduler).observeOn(observeScheduler)
    }
}
