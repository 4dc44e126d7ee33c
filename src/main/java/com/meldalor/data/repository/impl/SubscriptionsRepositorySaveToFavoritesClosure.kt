/*
 * When called, stores the given subscription item in the repository's storage, first removing a
 * stored item found with the same eventId so that the new one replaces it.
 */
package com.meldalor.data.repository.impl

import com.meldalor.data.dto.SubscriptionItemDTO

import java.util.concurrent.Callable

internal class SubscriptionsRepositorySaveToFavoritesClosure(
        private val repository: SubscriptionsRepository,
        private val item: SubscriptionItemDTO
) : Callable<Unit> {

    /**
     * Removal has to come before addItem, because doing the steps the other way round could leave
     * two items sharing an eventId in storage.
     */
    override fun call() {
        repository
                .storage
                .findItem { it.eventId == item.eventId }
                ?.let { repository.storage.removeItem(it) }

        repository.storage.addItem(item)
    }
}
