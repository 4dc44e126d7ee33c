package com.solrerix.worldcup.impl.fon.ui.view

import com.solrerix.worldcup.impl.fon.ui.viewmodel.IWorldCupWorldCupViewModel

/**
 * Maps the three positional arguments to named view model parameters, in this order.
 */
internal class ShowHideSubEventsHandler(
    private val receiver: IWorldCupWorldCupViewModel
) : (Int, Int, Boolean) -> Unit {
    override fun invoke(p1: Int, p2: Int, p3: Boolean) {
        // Order is tournament id, event id, then the expanded state to switch to.
        receiver.onShowHideSubEventsButtonClicked(
            tournamentID = p1,
            eventID = p2,
            isExpanded = p3
        )
    }
}
