package com.meldalor.line.commons.domain.mapper

import com.meldalor.core.sportbook.api.event.Tournament
import com.meldalor.core.sportbook.api.logo.data.CountryFlag
import com.meldalor.core.sportbook.commons.specialtablescatalog.data.SportCatalog
import com.meldalor.line.commons.domain.data.SportEvent
import com.meldalor.line.commons.domain.data.SportTournament

/**
 * Maps raw tournaments together with their events into API tournaments.
 */
interface ISportUCTournamentsMapper {

    /**
     * Map tournaments information.
     *
     * @param tournaments - tournaments with raw data.
     * @param countryFlagsByTournamentID -  map with flags mapped by tournamentIDs
     * @param prevEventsByTournamentId - map with events assigned to tournament IDs from previous state.
     * @param newEventsByTournamentId - map with events assigned to tournament IDs from fresh data.
     * @param catalog - catalog object for getting information about caption names, headers etc.
     *
     * @return - list of [Tournament] objects.
     */

    fun mapTournaments(
        tournaments: List<SportTournament>,
        countryFlagsByTournamentID: Map<Int, CountryFlag?>,
        newEventsByTournamentId: Map<Int, List<SportEvent>>,
        prevEventsByTournamentId: Map<Int, Map<Int, SportEvent>>,
        catalog: SportCatalog,
        shouldUseLiveEventInfo: Boolean = false,
    ): List<Tournament>
}
