/*
 * Groups two subscription flags with a nullable EventSubscriptionType; as a data class, instances
 * compare by value.
 */
package com.meldalor.betting.api.domain.usecase.internal.data

import com.meldalor.core.api.data.EventSubscriptionType

data class SubscriptionData(
    val isSubscriptionToEventAvailable: Boolean,
    val currentEventSubscriptionType: EventSubscriptionType?,
    val isSubscribedToCoupon: Boolean
)
