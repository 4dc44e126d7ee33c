/*
 * Sort key for a tournament: its sortOrder from tournamentsData, looked up by id, or an empty
 * string when absent.
 */
package com.meldalor.top.ui.viewmodel

import com.meldalor.top.domain.TopTournament

internal class VoEntitiesExtractorPrepareEventsDataTournamentsClosure4(
    private val tournamentsData: VoEntitiesExtractor.TournamentsData
) : (TopTournament) -> Comparable<*>? {
    override fun invoke(it: TopTournament): Comparable<*>? = tournamentsData.sortOrder[it.id] ?: ""
}
