package com.meldalor.event.impl.ui.view

import com.meldalor.subscription.api.domain.data.EventSubscription

/**
 * Two-argument callback that passes an EventSubscription and its toggled flag, unchanged and in
 * that order, to the held EventFragment's subscribeToEvent.
 */
class SubscribeToEventToggle(private val fragment: EventFragment) : (EventSubscription, Boolean) -> Unit {
    override fun invoke(eventSubscription: EventSubscription, toggled: Boolean) {
        fragment.subscribeToEvent(eventSubscription, toggled);
    }
}
