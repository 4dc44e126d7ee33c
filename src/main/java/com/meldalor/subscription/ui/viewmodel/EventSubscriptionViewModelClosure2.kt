/*
 * Packs the four results of a combined RxJava stream (two event-list resources, a team-logo
 * resource and the subscription list) into one AccumulatedEvents value.
 */
package com.meldalor.subscription.ui.viewmodel

import com.meldalor.core.util.extensions.Tuple4
import com.meldalor.data.resource.Resource
import com.meldalor.line.domain.data.LineEventData
import com.meldalor.sdk.line.logos.TeamLogo
import com.meldalor.subscription.domain.model.EventSubscription

import io.reactivex.functions.Function

internal object EventSubscriptionViewModelClosure2 : Function<Tuple4<Resource<List<LineEventData>>,
    Resource<List<LineEventData>>, Resource<Map<Int, TeamLogo>>, List<EventSubscription>>, EventSubscriptionViewModel.AccumulatedEvents> {
    /**
     * Components map by position. Live and line event resources share one type, so swapping them
     * upstream would compile and silently misassign them.
     */
    override fun apply(t: Tuple4<Resource<List<LineEventData>>, Resource<List<LineEventData>>,
        Resource<Map<Int, TeamLogo>>, List<EventSubscription>>) =
        EventSubscriptionViewModel.AccumulatedEvents(t.component1(), t.component2(), t.component3(), t.component4())
}
