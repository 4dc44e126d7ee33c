/*
 * Maps every incoming Long, whatever its value, to the single UpdateRequired object, marking that
 * a periodic update is due.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.betting.domain.usecase.betplace.core.internal.BetUpdater.PeriodicUpdateEvent
import io.reactivex.functions.Function

internal object BetUpdaterCreateVersionedPeriodicUpdateEventStreamClosure1x2 : Function<Long, PeriodicUpdateEvent.UpdateRequired> {
    override fun apply(it: Long) = PeriodicUpdateEvent.UpdateRequired
}
