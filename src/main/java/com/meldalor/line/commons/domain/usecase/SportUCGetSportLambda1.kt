/*
 * Picks which disciplines to load from a freshly received discipline list, then starts the
 * tournament stage of the sport data chain. The chosen discipline IDs go to sportUC's repository
 * as a tournaments request. The special tables catalog refresh runs on the result, and the same
 * tournaments result is then passed on. flatMapInstance hands it to SportUCGetSportLambda12, which
 * carries the chosen IDs on to the event stage.
 */
package com.meldalor.line.commons.domain.usecase

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.flatMapInstance
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.line.commons.domain.data.EventFilter
import com.meldalor.line.commons.domain.data.SportData
import com.meldalor.line.commons.domain.data.SportDiscipline
import com.meldalor.visualsettings.api.VisualEventMode
import io.reactivex.Single

internal class SportUCGetSportLambda1(
	val selectedDisciplineIDs: Set<Int>,
	val favoriteDisciplineIds: Set<Int>,
	val sportUC: SportUC,
	val lang: String,
	val lineType: LineType,
	val filter: EventFilter,
	val expandedTournamentIDs: Set<Int>,
	val viewMode: VisualEventMode
) : (List<SportDiscipline>) -> Single<FallibleInstance<SportData>> {

	override fun invoke(disciplines: List<SportDiscipline>): Single<FallibleInstance<SportData>> {
		val disciplineIDsOfDisciplines = disciplines.map { it.disciplineID }
		// Fall back to the first available favorite discipline, else to the first discipline
		val disciplineIDsInternal = selectedDisciplineIDs.takeIf {
			// The current selection is kept only when it is non-empty and every ID is in the list.
			// For example, selected {3, 7} with disciplines 3 and 5 falls back. With an empty
			// discipline list and no matching favorite, the result is an empty set.
			it.isNotEmpty() && disciplineIDsOfDisciplines.containsAll(it)
		} ?: setOfNotNull(
			favoriteDisciplineIds.firstOrNull { prevSelectedDisciplineId ->
				disciplines.any { it.disciplineID == prevSelectedDisciplineId }
			} ?: disciplines.firstOrNull()?.disciplineID
		)
		val tournamentsData = sportUC.sportRepository.getTournaments(
			lang, lineType, disciplineIDsInternal, filter
		)
		// Refresh the special tables catalog first, then pass the original tournaments on
		return tournamentsData.flatMap { fallibleTournamentsData ->
			sportUC.updateSpecialTablesCatalogIfVersionChangedFromTournaments(fallibleTournamentsData, lang).flatMap { Single.just(fallibleTournamentsData) }
		}.flatMapInstance(SportUCGetSportLambda12(sportUC, lineType, expandedTournamentIDs, disciplines, disciplineIDsInternal, viewMode, lang))
	}
}
