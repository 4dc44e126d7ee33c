package com.meldalor.top.ui.viewmodel

import com.meldalor.sdk.top.model.TopEventDTO

/**
 * Negated tournament priority, so that higher priorities sort first.
 */
internal class VoEntitiesExtractorPrepareEventsDataPreparedEventsClosure(
    private val tournamentsData: VoEntitiesExtractor.TournamentsData
) : (TopEventDTO) -> Comparable<*>? {
    /**
     * A tournament with no priority maps to 0. For example, priority 5 becomes -5 and sorts before
     * an unprioritised event.
     */
    override fun invoke(it: TopEventDTO): Comparable<*>? = tournamentsData.priority[it.tournamentId]?.let { -it } ?: 0

}
