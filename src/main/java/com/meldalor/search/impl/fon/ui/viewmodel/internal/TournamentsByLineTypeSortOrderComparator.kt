/*
 * Chains a given comparator with the tournaments' sortOrder as the tie-breaker.
 */
package com.meldalor.search.impl.fon.ui.viewmodel.internal

internal class TournamentsByLineTypeSortOrderComparator(private val thisThenBy: Comparator<SearchViewModelMapper.TournamentsState.Tournament>) : Comparator<SearchViewModelMapper.TournamentsState.Tournament> {
    /**
     * A nonzero result from thisThenBy wins. Only on a tie are sortOrder values compared
     * ascending, e.g. two favorites with sortOrder 3 and 1 put the second first.
     */
    override fun compare(
        left: SearchViewModelMapper.TournamentsState.Tournament,
        right: SearchViewModelMapper.TournamentsState.Tournament
    ): Int = thisThenBy.compare(left, right)
        .takeIf { it != 0 } ?: compareValues(left.tournamentDto.sortOrder, right.tournamentDto.sortOrder)
}
