/*
 * Groups event-subscription availability, the current event subscription type or null, and coupon
 * subscription status.
 */
package com.meldalor.betting2.domain.usecase.internal.data

import com.meldalor.subscription.domain.model.EventSubscriptionType

data class SubscriptionData(
    val isSubscriptionToEventAvailable: Boolean,
    val currentEventSubscriptionType: EventSubscriptionType?,
    val isSubscribedToCoupon: Boolean
)
