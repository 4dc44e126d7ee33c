/*
 * Wraps the view model's selectFilter as a one-argument function object, forwarding each chosen
 * filter item to it unchanged.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.solrerix.worldcup.impl.fon.ui.viewmodel.IWorldCupScheduleDetailsViewModel
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewFilterItemVO

internal class SelectFilterReference(
    private val viewModel: IWorldCupScheduleDetailsViewModel
) : Function1<WorldCupOverviewFilterItemVO, Unit> {
    override fun invoke(filter: WorldCupOverviewFilterItemVO) { viewModel.selectFilter(filter) }
}
