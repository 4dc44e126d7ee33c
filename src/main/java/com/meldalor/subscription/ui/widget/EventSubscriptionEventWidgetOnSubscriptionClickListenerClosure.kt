/*
 * Supplies one shared, stateless handler that does nothing with a click on an available
 * subscription, for use as a default listener.
 */
package com.meldalor.subscription.ui.widget

import com.meldalor.subscription.commons.ui.data.EventSubscriptionState

/**
 * Default no-op subscription click listener.
 */
internal object EventSubscriptionEventWidgetOnSubscriptionClickListenerClosure :
    (EventSubscriptionState.Available) -> Unit {

    override fun invoke(it: EventSubscriptionState.Available) {
    }
}
