/*
 * A sort key from the tournament's sort order in the priority map, and an unmapped tournament gets
 * an empty string, so the selector never yields null.
 */
package com.meldalor.top.commons.domain.mapper

import com.meldalor.top.commons.domain.mapper.TopUCMapper.SortPriority
import com.meldalor.top.commons.domain.models.TopEvent

private class TournamentSortOrderSelector(private val sortPriority: Map<Int, SortPriority>) :
        (TopEvent) -> Comparable<*> {

    override fun invoke(event: TopEvent) =
            sortPriority[event.tournamentID]?.sortOrder ?: ""
}
