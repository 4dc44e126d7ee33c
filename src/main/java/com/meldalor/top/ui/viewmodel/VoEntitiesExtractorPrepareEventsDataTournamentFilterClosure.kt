package com.meldalor.top.ui.viewmodel

import com.meldalor.sdk.top.model.TopEventDTO

/**
 * Only events of a specified tournament will pass the filter.
 */
internal class VoEntitiesExtractorPrepareEventsDataTournamentFilterClosure(private val selectedTournamentId: Int?) : (TopEventDTO) -> Boolean {
    override fun invoke(eventDto: TopEventDTO): Boolean {
        // With no tournament selected, nothing passes. The filter never falls back to all events.
        return selectedTournamentId != null && eventDto.tournamentId == selectedTournamentId
    }

}
