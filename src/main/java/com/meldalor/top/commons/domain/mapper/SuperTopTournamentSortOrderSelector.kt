/*
 * Looks up the tournament's sort order as the key, and an unmapped tournament gets an empty
 * string, so the key is never null.
 */
package com.meldalor.top.commons.domain.mapper

import com.meldalor.top.commons.domain.mapper.TopUCMapper.SortPriority
import com.meldalor.top.commons.domain.models.TopEvent

private class SuperTopTournamentSortOrderSelector(
        private val tournamentsSortPriority: Map<Int, SortPriority>
) : (TopEvent) -> Comparable<*> {

    override fun invoke(event: TopEvent) = event.tournamentID.let {
        tournamentsSortPriority[it]?.sortOrder
    } ?: ""
}
