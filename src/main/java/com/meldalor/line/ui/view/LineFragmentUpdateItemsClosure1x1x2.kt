/*
 * Click callback that forwards the tapped LineTournamentVO to the fragment's onTournamentClicked
 * handler.
 */
package com.meldalor.line.ui.view

import com.meldalor.line.ui.holder.LineTournamentVO

internal class LineFragmentUpdateItemsClosure1x1x2(
    val fragment: LineFragment
) : (LineTournamentVO) -> Unit {

    override fun invoke(tournament: LineTournamentVO) {
        fragment.onTournamentClicked(tournament)
    }
}
