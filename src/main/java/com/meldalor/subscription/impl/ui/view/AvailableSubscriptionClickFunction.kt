/*
 * Wraps the fragment's onSubscriptionClickListener as a function object, forwarding each
 * available-subscription state it receives unchanged to the held fragment.
 */
package com.meldalor.subscription.impl.ui.view

import com.meldalor.subscription.commons.ui.data.EventSubscriptionState

internal class AvailableSubscriptionClickFunction(private val receiver: EventSubscriptionFragment
) : kotlin.Function1<com.meldalor.subscription.commons.ui.data.EventSubscriptionState.Available, kotlin.Unit> {

    override fun invoke(p1: EventSubscriptionState.Available) {
        receiver.onSubscriptionClickListener(p1)
    }
}
