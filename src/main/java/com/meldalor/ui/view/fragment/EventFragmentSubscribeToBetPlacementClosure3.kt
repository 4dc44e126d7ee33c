/*
 * Consumer for EventAdapter UI events that ignores every event it receives.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.adapter.EventAdapter

internal object EventFragmentSubscribeToBetPlacementClosure3 : Function1<EventAdapter.UIEvent, Unit> {

    override fun invoke(it: EventAdapter.UIEvent) {
        // Do nothing
    }
}
