/*
 * Turns the view model into a callback over overview filter items; each
 * WorldCupOverviewFilterItemVO it receives is passed to selectFilter unchanged.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.solrerix.worldcup.impl.fon.ui.viewmodel.IWorldCupWorldCupViewModel
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewFilterItemVO

internal class FilterSelector(
    private val receiver: IWorldCupWorldCupViewModel
) : (WorldCupOverviewFilterItemVO) -> Unit {
    override fun invoke(p1: WorldCupOverviewFilterItemVO) {
        receiver.selectFilter(p1)
    }
}
