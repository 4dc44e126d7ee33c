/*
 * A sort key from the negated tournament priority, so priority 3 becomes -3 and sorts ahead. An
 * unmapped tournament counts as 0.
 */
package com.meldalor.top.commons.domain.mapper

import com.meldalor.top.commons.domain.mapper.TopUCMapper.SortPriority
import com.meldalor.top.commons.domain.models.TopEvent

private class NegatedTournamentPrioritySelector(private val sortPriority: Map<Int, SortPriority>) :
        (TopEvent) -> Comparable<*> {

    override fun invoke(event: TopEvent) =
            (sortPriority[event.tournamentID]?.priority ?: 0).times(-1)
}
