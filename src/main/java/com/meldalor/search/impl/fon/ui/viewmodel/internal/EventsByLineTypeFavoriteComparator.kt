/*
 * Ranks search events by a single true or false key, whether their tournament's sport id is in the
 * given set.
 */
package com.meldalor.search.impl.fon.ui.viewmodel.internal

// Orders events from favorite disciplines first.
internal class EventsByLineTypeFavoriteComparator(private val favoriteDiscipline: Set<Int>) :
    Comparator<SearchViewModelMapper.TournamentsState.Event> {

    override fun compare(event: SearchViewModelMapper.TournamentsState.Event, t1: SearchViewModelMapper.TournamentsState.Event): Int {
        // The arguments are swapped so true sorts before false, e.g. event favorite and t1 not
        // gives compareValues(false, true), negative, putting event first; equal flags return 0.
        return compareValues(favoriteDiscipline.contains(t1.tournamentDto.sportId), favoriteDiscipline.contains(event.tournamentDto.sportId))
    }
}
