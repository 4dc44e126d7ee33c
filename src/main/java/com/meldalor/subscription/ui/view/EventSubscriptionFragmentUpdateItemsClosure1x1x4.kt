/*
 * Adapts the fragment's onEventSubscriptionClickListener to a function type and forwards each
 * EventSubscriptionEventVO argument to that listener directly, with no filtering or
 * transformation.
 */
package com.meldalor.subscription.ui.view

import com.meldalor.subscription.impl.ui.view.EventSubscriptionFragment
import com.meldalor.subscription.commons.ui.vo.EventSubscriptionEventVO

internal class EventSubscriptionFragmentUpdateItemsClosure1x1x4(private val fragment: EventSubscriptionFragment) : (EventSubscriptionEventVO) -> Unit {
    override fun invoke(p: EventSubscriptionEventVO) = fragment.onEventSubscriptionClickListener(p)
}
