/*
 * Wraps the fragment's onRemoveSubscriptionClickListener as a callback, handing each
 * EventSubscription it receives straight to the fragment.
 */
package com.meldalor.subscription.impl.ui.view

import com.meldalor.subscription.api.domain.data.EventSubscription

internal class RemoveSubscriptionClickFunction(private val receiver: EventSubscriptionFragment
) : kotlin.Function1<com.meldalor.subscription.api.domain.data.EventSubscription, kotlin.Unit> {

    override fun invoke(p1: EventSubscription) {
        receiver.onRemoveSubscriptionClickListener(p1)
    }
}
