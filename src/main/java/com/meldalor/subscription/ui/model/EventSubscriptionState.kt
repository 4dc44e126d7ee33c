package com.meldalor.subscription.ui.model

import com.meldalor.subscription.domain.model.EventSubscription

/**
 * Whether the subscription dialog may be offered for an event, and with which subscription.
 */
sealed class EventSubscriptionState {
    object Disabled : EventSubscriptionState()
    data class Available(
        val subscription: EventSubscription,
        val isFullSubscriptionAvailable: Boolean
    ) : EventSubscriptionState()
}
