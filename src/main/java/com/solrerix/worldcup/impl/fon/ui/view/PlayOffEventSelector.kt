/*
 * Wraps the view model as a callback over play-off events, handing every WorldCupPlayOffEventVO it
 * receives to selectPlayOffEvent as is.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.solrerix.worldcup.impl.fon.ui.viewmodel.IWorldCupWorldCupViewModel
import com.solrerix.worldcup.impl.fon.ui.widget.playoff.WorldCupPlayOffEventVO

internal class PlayOffEventSelector(
    private val receiver: IWorldCupWorldCupViewModel
) : (WorldCupPlayOffEventVO) -> Unit {

    override fun invoke(event: WorldCupPlayOffEventVO) {
        receiver.selectPlayOffEvent(event)
    }
}
