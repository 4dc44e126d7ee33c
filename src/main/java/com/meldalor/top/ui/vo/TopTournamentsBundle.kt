/*
 * Says whether the tournament strip is Hidden or Shown; when Shown, it carries the list, the
 * current selection (which may be null) and logos keyed by Int.
 */
package com.meldalor.top.ui.vo

sealed class TopTournamentsBundle {
    data class Shown(
        val tournaments: List<TopTournamentVO>,
        val selectedTournament: TopTournamentVO?,
        val logoUrls: Map<Int, TopTournamentLogo>
    ) : TopTournamentsBundle()

    object Hidden : TopTournamentsBundle()
}
