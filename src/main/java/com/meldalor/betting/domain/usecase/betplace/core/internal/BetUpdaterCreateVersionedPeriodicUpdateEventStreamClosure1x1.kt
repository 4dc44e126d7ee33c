/*
 * Maps each incoming Long, whose value is ignored, to a Single that emits once after 6000
 * milliseconds.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

internal object BetUpdaterCreateVersionedPeriodicUpdateEventStreamClosure1x1 : Function<Long, Single<Long>> {
    override fun apply(it: Long): Single<Long> = Single.timer(
        6000L,
        TimeUnit.MILLISECONDS
    )
}
