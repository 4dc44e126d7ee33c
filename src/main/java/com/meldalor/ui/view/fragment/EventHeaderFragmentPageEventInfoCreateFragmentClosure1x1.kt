/*
 * Turns a subscription event from the event header info fragment into a new subscription event of
 * the event header fragment.
 */
package com.meldalor.ui.view.fragment

import io.reactivex.functions.Function

internal object EventHeaderFragmentPageEventInfoCreateFragmentClosure1x1 : Function<EventHeaderInfoFragment.UIEvent, EventHeaderFragment.UIEvent.Subscription> {

    override fun apply(it: EventHeaderInfoFragment.UIEvent) = when (it) {
        is EventHeaderInfoFragment.UIEvent.Subscription -> EventHeaderFragment.UIEvent.Subscription()
    }
}
