/*
 * Wraps the view model as an Int callback, forwarding each received event index to selectEvent
 * unchanged.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.solrerix.worldcup.impl.fon.ui.viewmodel.IWorldCupWorldCupViewModel

internal class EventSelector(
    private val receiver: IWorldCupWorldCupViewModel
) : (Int) -> Unit {

    override fun invoke(eventIndex: Int) {
        receiver.selectEvent(eventIndex)
    }
}
