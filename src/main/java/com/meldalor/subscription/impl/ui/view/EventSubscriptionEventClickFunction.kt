/*
 * Turns the fragment's onEventSubscriptionClickListener into a function object, so each
 * EventSubscriptionEventVO it receives passes unchanged to the fragment.
 */
package com.meldalor.subscription.impl.ui.view

import com.meldalor.subscription.commons.ui.vo.EventSubscriptionEventVO

internal class EventSubscriptionEventClickFunction(private val receiver: EventSubscriptionFragment
) : kotlin.Function1<com.meldalor.subscription.commons.ui.vo.EventSubscriptionEventVO, kotlin.Unit> {

    override fun invoke(p1: EventSubscriptionEventVO) {
        receiver.onEventSubscriptionClickListener(p1)
    }
}
