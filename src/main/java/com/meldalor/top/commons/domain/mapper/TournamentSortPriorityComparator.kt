/*
 * Orders tournaments by building a TournamentSortOrder from each one's priority and sort order in
 * the map, then comparing the two results.
 */
package com.meldalor.top.commons.domain.mapper

import com.meldalor.core.sportbook.api.event.Tournament
import com.meldalor.top.commons.domain.mapper.TopUCMapper.SortPriority
import com.meldalor.top.commons.domain.mapper.TopUCMapper.TournamentSortOrder

class TournamentSortPriorityComparator(
        private val sortPriority: Map<Int, SortPriority>
) : Comparator<Tournament> {
    // Tournaments without a priority entry count as priority 0 with an empty sort order
    override fun compare(a: Tournament, b: Tournament): Int {
        val first = sortPriority[a.tournamentID].let { TournamentSortOrder(it?.priority ?: 0, it?.sortOrder ?: "") }
        val second = sortPriority[b.tournamentID].let { TournamentSortOrder(it?.priority ?: 0, it?.sortOrder ?: "") }
        // compareValues calls TournamentSortOrder's own compareTo, and neither side can be null
        // because both are always built above.
        return compareValues(first, second)
    }
}
