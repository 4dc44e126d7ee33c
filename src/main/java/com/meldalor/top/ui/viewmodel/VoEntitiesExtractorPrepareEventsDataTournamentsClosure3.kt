package com.meldalor.top.ui.viewmodel

import com.meldalor.top.domain.TopTournament

/**
 * Negated tournament priority, so that higher priorities sort first.
 */
internal class VoEntitiesExtractorPrepareEventsDataTournamentsClosure3(
    private val tournamentsData: VoEntitiesExtractor.TournamentsData
) : (TopTournament) -> Comparable<*>? {
    /**
     * A tournament absent from the priority map gets 0, so it ranks after every tournament with a
     * positive priority.
     */
    override fun invoke(it: TopTournament): Comparable<*>? = tournamentsData.priority[it.id]?.let { -it } ?: 0

}
