/*
 * Immutable bundle of sport line data: disciplines, tournaments, events, flags per tournament,
 * selected disciplines, line type and view mode, with an empty Default instance.
 */
package com.meldalor.line.commons.domain.data

import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.logo.data.CountryFlag
import com.meldalor.visualsettings.api.VisualEventMode

data class SportData(
    val disciplines: List<SportDiscipline>,
    val sortedMarketIDs: Set<Int>,
    val tournaments: List<SportTournament>,
    val events: List<SportEvent>,
    val countryFlagsByTournamentID: Map<Int, CountryFlag>,
    val lineType: LineType?,
    val selectedDisciplineIds: Set<Int>,
    val viewMode: VisualEventMode,
) {

    companion object {

        /**
         * Starting value with every collection empty, lineType null and TABLE mode; the data class
         * copy() can build filled states from it.
         */
        val Default: SportData = SportData(
            disciplines = emptyList(),
            sortedMarketIDs = emptySet(),
            tournaments = emptyList(),
            events = emptyList(),
            countryFlagsByTournamentID = emptyMap(),
            lineType = null,
            selectedDisciplineIds = emptySet(),
            viewMode = VisualEventMode.TABLE,
        )

    }

}
