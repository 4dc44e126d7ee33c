/*
 * When called, finds the stored subscription item whose actual id equals the given event's actual
 * id, and returns that item's subscription type.
 */
package com.meldalor.data.repository.impl

import com.meldalor.data.dto.SubscriptionTypeDTO
import com.meldalor.sdk.line.model.Event
import com.meldalor.utils.getActualId

import java.util.concurrent.Callable

internal class SubscriptionsRepositoryGetSubscriptionForEventReturnClosure(
        private val repository: SubscriptionsRepository,
        private val event: Event
) : Callable<SubscriptionTypeDTO> {

    /**
     * Both the stored item and the event go through getActualId, so each side's id is derived the
     * same way before comparing; with no match the result is a new HasNoSubscription, not null.
     */
    override fun call(): SubscriptionTypeDTO =
            repository
                    .storage
                    .findItem { it.getActualId() == event.getActualId() }
                    ?.type
                    ?: SubscriptionTypeDTO.HasNoSubscription()
}
