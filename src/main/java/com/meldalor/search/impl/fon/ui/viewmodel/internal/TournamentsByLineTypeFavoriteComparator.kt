/*
 * Gives tournaments a single true or false key from the favorite set and leaves all other ordering
 * to whatever comparator follows it.
 */
package com.meldalor.search.impl.fon.ui.viewmodel.internal

// Orders tournaments from favorite disciplines first.
internal class TournamentsByLineTypeFavoriteComparator(val favoriteDiscipline: Set<Int>) :
    Comparator<SearchViewModelMapper.TournamentsState.Tournament> {
    /**
     * The second tournament's flag is compared against the first, so favorites come before
     * non-favorites; two tournaments with the same flag compare equal.
     */
    override fun compare(tournament1: SearchViewModelMapper.TournamentsState.Tournament,
                         tournament2: SearchViewModelMapper.TournamentsState.Tournament): Int =
        compareValues(favoriteDiscipline.contains(tournament2.tournamentDto.sportId),
            favoriteDiscipline.contains(tournament1.tournamentDto.sportId))
}
