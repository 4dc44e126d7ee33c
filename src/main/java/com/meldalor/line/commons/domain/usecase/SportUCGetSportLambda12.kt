/*
 * Turns a tournaments result into sport data and fetches events only when needed.
 * sportUC.getTournamentIds uses the line type, the expanded IDs and the tournaments to pick which
 * tournaments need events. When it picks none, a SportData with no events and no flags is returned
 * at once, with no further request. Otherwise the events are fetched and the special tables
 * catalog refresh runs. The unchanged events result is then mapped by SportUCGetSportLambda122.
 */
package com.meldalor.line.commons.domain.usecase

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.line.commons.domain.data.SportData
import com.meldalor.line.commons.domain.data.SportDiscipline
import com.meldalor.line.commons.domain.data.SportTournamentsData
import com.meldalor.visualsettings.api.VisualEventMode
import io.reactivex.Single

internal class SportUCGetSportLambda12(
	val sportUC: SportUC,
	val lineType: LineType,
	val expandedTournamentIDs: Set<Int>,
	val disciplines: List<SportDiscipline>,
	val disciplineIDs: Set<Int>,
	val viewMode: VisualEventMode,
	val lang: String
) : (SportTournamentsData) -> Single<FallibleInstance<SportData>> {

	override fun invoke(tournamentsData: SportTournamentsData): Single<FallibleInstance<SportData>> {
		val tournamentIDs = sportUC.getTournamentIds(
			lineType, expandedTournamentIDs, tournamentsData.tournaments
		)
		// An empty ID list skips the events request, but the result still carries the tournaments
		// and the sorted market IDs.
		if (tournamentIDs.isEmpty()) {
			return Single.just(
				SportData(
					disciplines = disciplines,
					sortedMarketIDs = tournamentsData.sortedMarketIDs,
					tournaments = tournamentsData.tournaments,
					events = listOf(),
					countryFlagsByTournamentID = mapOf(),
					lineType = lineType,
					selectedDisciplineIds = disciplineIDs,
					viewMode = viewMode
				).asFallibleInstance()
			)
		} else {
			val sportEventsData = sportUC.sportRepository.getEventsByTournamentIds(
				lang, lineType, tournamentIDs
			)
			// Refresh the special tables catalog first, then pass the original events on
			return sportEventsData.flatMap { fallibleSportEvents ->
				sportUC.updateSpecialTablesCatalogIfVersionChangedFromSportEvents(fallibleSportEvents, lang).flatMap { Single.just(fallibleSportEvents) }
			}.mapInstance(SportUCGetSportLambda122(disciplines, tournamentsData, sportUC, lineType, disciplineIDs, viewMode))
		}
	}
}
