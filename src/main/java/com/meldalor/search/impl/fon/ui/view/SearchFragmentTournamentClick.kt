/*
 * Tournament click callback that forwards each tapped TournamentVO unchanged to
 * onTournamentClickListener on the held SearchFragment.
 */
package com.meldalor.search.impl.fon.ui.view

import com.meldalor.search.impl.fon.ui.holder.TournamentVO

internal class SearchFragmentTournamentClick(
    private val searchFragment: SearchFragment,
) : (TournamentVO) -> Unit {
    override fun invoke(p1: TournamentVO) {
        searchFragment.onTournamentClickListener(p1)
    }
}
