/*
 * Declares how raw network responses and DTOs become the sport line's domain objects. Callers must
 * have the team logos and country flags ready as maps keyed by integer IDs, and must know the
 * special-tables catalog version, before they call. The SportCatalog made here is the type that
 * the use-case mappers take as their catalog parameter.
 */
package com.meldalor.line.commons.domain.mapper

import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.logo.data.CountryFlag
import com.meldalor.core.sportbook.api.logo.data.TeamLogo
import com.meldalor.core.sportbook.commons.network.specialtablescatalog.response.CatalogResponse
import com.meldalor.core.sportbook.commons.specialtablescatalog.data.SportCatalog
import com.meldalor.line.commons.domain.data.SportData
import com.meldalor.line.commons.domain.data.SportDiscipline
import com.meldalor.line.commons.domain.data.SportEvent
import com.meldalor.line.commons.domain.data.SportTournamentsData
import com.meldalor.line.commons.network.datasource.dto.DisciplineDTO
import com.meldalor.line.commons.network.datasource.dto.SportEventDTO
import com.meldalor.line.commons.network.datasource.dto.TournamentDTO
import com.meldalor.line.commons.network.datasource.dto.TournamentMarketDTO
import com.meldalor.line.commons.network.datasource.response.SportEventsResponse

interface ISportRepositoryMapper {

    /**
     * Builds the SportCatalog that the market, tournament and event mappers later read for
     * headers, captions and other market data.
     */
    fun mapCatalog(catalogResponse: CatalogResponse): SportCatalog

    /**
     * Map discipline info and its sections as well as tournaments from categories.
     *
     * @param disciplineDTO - raw DTO for discipline info with groups and tournaments.
     * @return [SportDiscipline] object.
     */
    fun mapDiscipline(disciplineDTO: DisciplineDTO): SportDiscipline

    /**
     * Builds a whole SportData from one events response; unlike mapEvents it also takes flags
     * keyed by tournament ID and a LineType.
     */
    fun mapSmartFilterEvents(
        eventsResponse: SportEventsResponse,
        logosByTeamID: Map<Int, TeamLogo>,
        flagsByTournamentID: Map<Int, CountryFlag>,
        flagsByTeamID: Map<Int, CountryFlag>,
        lineType: LineType
    ): SportData

    /**
     * The events list may be null, but the result is always a non-null list.
     */
    fun mapEvents(
        events: List<SportEventDTO>?,
        logosByTeamID: Map<Int, TeamLogo>,
        flagsByTeamID: Map<Int, CountryFlag>,
        catalogSpecialTablesVersion: Long
    ): List<SportEvent>

    /**
     * Tournaments must be given, while the market list may be null; it takes the same kind of
     * catalog version that mapEvents takes.
     */
    fun mapTournaments(
        tournaments: List<TournamentDTO>,
        markets: List<TournamentMarketDTO>?,
        catalogSpecialTablesVersion: Long
    ): SportTournamentsData
}
