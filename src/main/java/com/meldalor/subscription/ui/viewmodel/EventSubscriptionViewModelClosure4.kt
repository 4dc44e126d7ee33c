/*
 * Maps an AccumulatedEvents value to an update bundle by passing the data of its live and line
 * event resources to EventSubscriptionVMUtil.getUpdateBundle.
 */
package com.meldalor.subscription.ui.viewmodel

import com.meldalor.data.resource.Resource
import com.meldalor.line.domain.data.LineEventData
import com.meldalor.subscription.commons.ui.data.EventSubscriptionUpdateBundle
import com.meldalor.subscription.ui.util.EventSubscriptionVMUtil

import io.reactivex.functions.Function

internal object EventSubscriptionViewModelClosure4 : Function<EventSubscriptionViewModel.AccumulatedEvents, EventSubscriptionUpdateBundle> {
    override fun apply(it: EventSubscriptionViewModel.AccumulatedEvents): EventSubscriptionUpdateBundle {
        // Both unchecked casts throw ClassCastException if either resource is not
        // Resource.Success, so upstream filtering must guarantee that state first.
        return EventSubscriptionVMUtil.getUpdateBundle(
            (it.liveEventsResource as Resource.Success<List<LineEventData>>).data,
            (it.lineEventsResource as Resource.Success<List<LineEventData>>).data
        )
    }
}
