/*
 * Forwards three arguments, an event index, a sub-event index and the next open state, to
 * onShowHideSubEventsButtonClicked in the order received.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.solrerix.worldcup.impl.fon.ui.viewmodel.IWorldCupWorldCupViewModel

internal class ShowHideSubEventsClickHandler(
    private val receiver: IWorldCupWorldCupViewModel
) : (Int, Int, Boolean) -> Unit {

    override fun invoke(
        eventIndex: Int,
        subEventIndex: Int,
        nextIsOpen: Boolean
    ) {
        receiver.onShowHideSubEventsButtonClicked(eventIndex, subEventIndex, nextIsOpen)
    }
}
