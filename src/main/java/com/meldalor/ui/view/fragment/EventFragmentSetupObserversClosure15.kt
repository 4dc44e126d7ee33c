/*
 * Combines an event with a list of subscription items into a pair of that event and the
 * subscription type that applies to it.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.dto.SubscriptionItemDTO
import com.meldalor.data.dto.SubscriptionTypeDTO
import com.meldalor.sdk.line.model.Event
import io.reactivex.functions.BiFunction

internal object EventFragmentSetupObserversClosure15 : BiFunction<Event, List<SubscriptionItemDTO>, Pair<Event, SubscriptionTypeDTO>> {

    override fun apply(event: Event, subsciptions: List<SubscriptionItemDTO>): Pair<Event, SubscriptionTypeDTO> {
        // Only the first item whose eventId equals event.id counts; with no match, for example an
        // empty list, the result is (event, a new HasNoSubscription).
        return Pair(event,
                subsciptions
                        .firstOrNull { it.eventId == event.id }
                        ?.type
                        ?: SubscriptionTypeDTO.HasNoSubscription()
        )
    }
}
