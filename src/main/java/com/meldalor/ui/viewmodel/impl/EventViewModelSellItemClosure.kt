/*
 * Queues an analytics event for a bet sale, recording whether the sale cancellation storage holds
 * an entry with the same marker.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.IAnalyticController
import java.util.concurrent.Callable

internal class EventViewModelSellItemClosure(
    private val model: EventViewModel,
    private val marker: Long
) : Callable<Unit> {

    // Reports whether a sale for this marker was cancelled before (1) or not (0)
    override fun call() {
        // The storage is searched when call() runs, not when the closure is built, so the value
        // reflects the storage at that moment.
        model.analyticsController.postQueueEvent(IAnalyticController.QueueEvent.PivotalEvent(
            groupName = IAnalyticController.GroupName.BetSell,
            key = IAnalyticController.BetSellGroup.Fields.PREV_CANCELED.key,
            value = model.sellCancellationStorage.findItem { it.marker == marker }?.let { 1 } ?: 0
        ))
    }
}
