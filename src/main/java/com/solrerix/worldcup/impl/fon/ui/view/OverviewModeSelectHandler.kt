/*
 * Passes a mode item's mode to selectOverviewType, casting the fragment's viewModel to
 * IWorldCupWorldCupViewModel on each call; any other type throws ClassCastException.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.solrerix.worldcup.impl.fon.ui.viewmodel.IWorldCupWorldCupViewModel
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewModeSelectItemVO

internal class OverviewModeSelectHandler(
    private val fragment: WorldCupFragment
) : (WorldCupOverviewModeSelectItemVO) -> Unit {
    override fun invoke(item: WorldCupOverviewModeSelectItemVO) {
        (fragment.viewModel as IWorldCupWorldCupViewModel).selectOverviewType(item.mode)
    }
}
