/*
 * Wraps the fragment's onRemoveSubscriptionClickListener as a function value and passes each
 * EventSubscription to it unchanged, with no checks of its own.
 */
package com.meldalor.subscription.ui.view

import com.meldalor.subscription.impl.ui.view.EventSubscriptionFragment
import com.meldalor.subscription.api.domain.data.EventSubscription

internal class EventSubscriptionFragmentUpdateItemsClosure1x1x5(private val fragment: EventSubscriptionFragment) : (EventSubscription) -> Unit {
    override fun invoke(p: EventSubscription) = fragment.onRemoveSubscriptionClickListener(p)
}
