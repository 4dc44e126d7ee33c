/*
 * Sort key giving the event's tournament sortOrder from tournamentsData, or an empty string when
 * the map has none.
 */
package com.meldalor.top.ui.viewmodel

import com.meldalor.sdk.top.model.TopEventDTO

internal class VoEntitiesExtractorPrepareEventsDataPreparedEventsClosure2(
    private val tournamentsData: VoEntitiesExtractor.TournamentsData
) : (TopEventDTO) -> Comparable<*>? {
    override fun invoke(it: TopEventDTO): Comparable<*>? = tournamentsData.sortOrder[it.tournamentId] ?: ""
}
