/*
 * Wraps the fragment's onSubscriptionClickListener as a function value. Its parameter type admits
 * only EventSubscriptionState.Available, so no other state can reach the listener through it.
 */
package com.meldalor.subscription.ui.view

import com.meldalor.subscription.impl.ui.view.EventSubscriptionFragment
import com.meldalor.subscription.commons.ui.data.EventSubscriptionState

internal class EventSubscriptionFragmentUpdateItemsClosure1x1x3(private val fragment: EventSubscriptionFragment) : (EventSubscriptionState.Available) -> Unit {
    override fun invoke(p: EventSubscriptionState.Available) = fragment.onSubscriptionClickListener(p)
}
