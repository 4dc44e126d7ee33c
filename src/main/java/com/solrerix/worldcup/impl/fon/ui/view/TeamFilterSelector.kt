/*
 * Accepts any object as a team filter item and forwards it untyped to selectTeamFilter.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.solrerix.worldcup.impl.fon.ui.viewmodel.IWorldCupWorldCupViewModel

internal class TeamFilterSelector(
    private val receiver: IWorldCupWorldCupViewModel
) : (Any) -> Unit {

    override fun invoke(teamFilterItem: Any) {
        receiver.selectTeamFilter(teamFilterItem)
    }
}
