/*
 * When called, looks up the stored subscription item whose compare field equals the given id as a
 * decimal string, and returns that item's subscription type.
 */
package com.meldalor.data.repository.impl

import com.meldalor.data.dto.SubscriptionTypeDTO

import java.util.concurrent.Callable

internal class SubscriptionsRepositoryGetSubscriptionForEventByIdClosure(
        private val repository: SubscriptionsRepository,
        private val id: Int
) : Callable<SubscriptionTypeDTO> {

    /**
     * Matching is by string, so id 42 matches only a compare field of exactly "42"; with no match,
     * a new HasNoSubscription is returned instead of null.
     */
    override fun call(): SubscriptionTypeDTO =
            repository
                    .storage
                    .findItem { it.provideCompareField() == id.toString() }
                    ?.type
                    ?: SubscriptionTypeDTO.HasNoSubscription()
}
