/*
 * Passes a clicked event's integer id, unchanged, to the view model's onEventClicked handler.
 */
package com.meldalor.operations.impl.ui.view

import com.meldalor.operations.impl.ui.viewmodel.IOperationsViewModel

class EventClick(private val viewModel: IOperationsViewModel): (Int) -> Unit {

    override fun invoke(eventId: Int) {
        viewModel.onEventClicked(eventId)
    }
}
