/*
 * A sort key from the negated tournament priority, so priority 2 becomes -2 and sorts before an
 * unmapped tournament, which counts as 0.
 */
package com.meldalor.top.commons.domain.mapper

import com.meldalor.top.commons.domain.mapper.TopUCMapper.SortPriority
import com.meldalor.top.commons.domain.models.TopEvent

private class SuperTopTournamentPrioritySelector(
        private val tournamentsSortPriority: Map<Int, SortPriority>
) : (TopEvent) -> Comparable<*> {

    override fun invoke(event: TopEvent) =
            -(tournamentsSortPriority[event.tournamentID]?.priority ?: 0)
}
