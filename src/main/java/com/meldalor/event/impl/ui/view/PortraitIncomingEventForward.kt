/*
 * Passes each EventIncomingUiEvent straight to the held IEventViewModel's handleUiEvent, with no
 * filtering, mapping or buffering on the way.
 */
package com.meldalor.event.impl.ui.view

import com.meldalor.event.impl.ui.event.EventIncomingUiEvent
import com.meldalor.event.impl.ui.viewmodel.IEventViewModel

class PortraitIncomingEventForward(private val viewModel: IEventViewModel) : (EventIncomingUiEvent) -> Unit {
    override fun invoke(event: EventIncomingUiEvent) {
        viewModel.handleUiEvent(event);
    }
}
