/*
 * When called, returns the subscription type of the stored item that findItem finds for the raw
 * integer event id passed to the constructor.
 */
package com.meldalor.data.repository.impl

import com.meldalor.data.dto.SubscriptionTypeDTO

import java.util.concurrent.Callable

internal class SubscriptionsRepositoryGetSubscriptionForEventReturnClosure2(
        private val repository: SubscriptionsRepository,
        private val eventId: Int
) : Callable<SubscriptionTypeDTO> {

    /**
     * Only the stored item goes through getActualId, while eventId is compared as given; if
     * nothing matches, a new HasNoSubscription is returned.
     */
    override fun call(): SubscriptionTypeDTO =
            repository
                    .storage
                    .findItem { it.getActualId() == eventId }
                    ?.type
                    ?: SubscriptionTypeDTO.HasNoSubscription()
}
