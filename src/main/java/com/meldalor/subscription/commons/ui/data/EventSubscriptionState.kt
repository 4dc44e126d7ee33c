/*
 * Two-case state where Disabled carries no data and Available carries a subscription.
 */
package com.meldalor.subscription.commons.ui.data

import com.meldalor.subscription.api.domain.data.EventSubscription

sealed class EventSubscriptionState {
    object Disabled : EventSubscriptionState()
    /**
     * Available is a data class, so two instances with equal fields compare equal.
     */
    data class Available(
        val subscription: EventSubscription,
        val isFullSubscriptionAvailable: Boolean
    ) : EventSubscriptionState()
}
