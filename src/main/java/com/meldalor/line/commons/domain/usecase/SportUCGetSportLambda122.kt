/*
 * Builds the final SportData once the events have arrived, combining them with the disciplines,
 * tournaments and selected discipline IDs captured by earlier stages.
 */
package com.meldalor.line.commons.domain.usecase

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.line.commons.domain.data.SportData
import com.meldalor.line.commons.domain.data.SportDiscipline
import com.meldalor.line.commons.domain.data.SportEvent
import com.meldalor.line.commons.domain.data.SportTournamentsData
import com.meldalor.visualsettings.api.VisualEventMode

internal class SportUCGetSportLambda122(
	val disciplines: List<SportDiscipline>,
	val tournamentsData: SportTournamentsData,
	val sportUC: SportUC,
	val lineType: LineType,
	val disciplineIDs: Set<Int>,
	val viewMode: VisualEventMode
) : (List<SportEvent>) -> FallibleInstance<SportData> {

	/**
	 * Country flags come from sportUC.getCountryFlags over both the tournaments and these events.
	 * The no-events branch of SportUCGetSportLambda12 uses an empty map instead.
	 */
	override fun invoke(it: List<SportEvent>): FallibleInstance<SportData> {
		return SportData(
			disciplines = disciplines,
			sortedMarketIDs = tournamentsData.sortedMarketIDs,
			tournaments = tournamentsData.tournaments,
			events = it,
			countryFlagsByTournamentID = sportUC.getCountryFlags(tournamentsData.tournaments, it),
			lineType = lineType,
			selectedDisciplineIds = disciplineIDs,
			viewMode = viewMode
		).asFallibleInstance()
	}
}
