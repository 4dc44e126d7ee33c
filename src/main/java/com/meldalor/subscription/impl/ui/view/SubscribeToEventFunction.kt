/*
 * Exposes the fragment's subscribeToEvent as a two-argument function, passing the
 * EventSubscription and the Boolean flag through in the same order.
 */
package com.meldalor.subscription.impl.ui.view

import com.meldalor.subscription.api.domain.data.EventSubscription

internal class SubscribeToEventFunction(private val receiver: EventSubscriptionFragment
) : kotlin.Function2<com.meldalor.subscription.api.domain.data.EventSubscription, kotlin.Boolean, kotlin.Unit> {

    override fun invoke(p1: EventSubscription, p2: Boolean) {
        receiver.subscribeToEvent(p1, p2)
    }
}
