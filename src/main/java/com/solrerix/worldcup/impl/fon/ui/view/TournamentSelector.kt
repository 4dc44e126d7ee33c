/*
 * Int callback that forwards each received value to the view model's selectTournament.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.solrerix.worldcup.impl.fon.ui.viewmodel.IWorldCupWorldCupViewModel

internal class TournamentSelector(private val receiver: IWorldCupWorldCupViewModel) : (Int) -> Unit {
    override fun invoke(p1: Int): Unit = receiver.selectTournament(p1)
}
