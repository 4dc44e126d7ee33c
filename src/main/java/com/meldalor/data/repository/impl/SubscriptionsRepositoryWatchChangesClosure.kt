/*
 * Predicate over pairs of event id and subscription type that passes only the pairs whose first
 * value equals the eventId given at construction.
 */
package com.meldalor.data.repository.impl

import com.meldalor.data.dto.SubscriptionTypeDTO

import io.reactivex.functions.Predicate

internal class SubscriptionsRepositoryWatchChangesClosure(
        private val eventId: Int
) : Predicate<Pair<Int, SubscriptionTypeDTO>> {
    /**
     * Only the id is checked, and the subscription type in the pair is ignored.
     */
    override fun test(it: Pair<Int, SubscriptionTypeDTO>): Boolean =
            it.first == eventId
}
