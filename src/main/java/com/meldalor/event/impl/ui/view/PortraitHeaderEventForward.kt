/*
 * Forwards each received InternalEventHeaderUiEvent to handleUiEvent on the held IEventViewModel,
 * without filtering or changing it.
 */
package com.meldalor.event.impl.ui.view

import com.meldalor.event.api.domain.model.InternalEventHeaderUiEvent
import com.meldalor.event.impl.ui.viewmodel.IEventViewModel

class PortraitHeaderEventForward(private val viewModel: IEventViewModel) : (InternalEventHeaderUiEvent) -> Unit {
    override fun invoke(event: InternalEventHeaderUiEvent) {
        viewModel.handleUiEvent(event);
    }
}
