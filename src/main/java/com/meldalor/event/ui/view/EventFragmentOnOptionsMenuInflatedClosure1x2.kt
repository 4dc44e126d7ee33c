/*
 * Lifecycle observer that hands each new EventSubscriptionState to the EventSubscriptionMenuView
 * it was built with, by calling acceptState.
 */
package com.meldalor.event.ui.view

import androidx.lifecycle.Observer

import com.meldalor.event.impl.ui.widget.eventheader.EventSubscriptionMenuView
import com.meldalor.subscription.commons.ui.data.EventSubscriptionState

internal class EventFragmentOnOptionsMenuInflatedClosure1x2 constructor(
    private val actionView: EventSubscriptionMenuView
) : Observer<EventSubscriptionState> {

    override fun onChanged(subscription: EventSubscriptionState) {
        actionView.acceptState(subscription)
    }

}
