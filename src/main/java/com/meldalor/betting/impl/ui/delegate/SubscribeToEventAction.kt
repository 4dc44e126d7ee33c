/*
 * Exposes subscribeToEvent as a two-argument function, passing the EventSubscriptionType and the
 * Boolean flag to the receiver in order.
 */
package com.meldalor.betting.impl.ui.delegate

import com.meldalor.core.api.data.EventSubscriptionType

private class SubscribeToEventAction(private val receiver: IBottomSheetBetVMDelegate) : (
    EventSubscriptionType, Boolean
) -> Unit {
    override fun invoke(p1: EventSubscriptionType, p2: Boolean) {
        receiver.subscribeToEvent(p1, p2)
    }
}
