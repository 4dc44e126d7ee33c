/*
 * Declares the table variant of line state mapping. Besides the shared inputs, it takes the
 * selected market and a map of selected special markets.
 */
package com.meldalor.line.impl.fon.ui.internal

import com.solrerix.ui.footer.api.FooterState
import com.meldalor.core.sportbook.api.event.CompositeMarketID
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.line.commons.domain.data.SportTable
import com.meldalor.line.commons.ui.filter.ILineFilter
import com.meldalor.line.impl.fon.ui.data.LineState
import com.meldalor.line.impl.fon.ui.data.TournamentInfo
import com.gojuno.koptional.Optional

interface ISportViewModelTableMapper {
    /**
     * The expanded events map holds non-null flags here, unlike the nullable flags taken by the
     * classic mapper.
     */
    fun mapLineState(
        sportTable: SportTable,
        lineType: LineType,
        lineFilter: ILineFilter,
        selectedDisciplineIdOpt: Optional<Int>,
        selectedMarketIdOpt: Optional<CompositeMarketID>,
        selectedSpecialMarketIds: Map<Int, CompositeMarketID>,
        selectedTournamentsInfo: Map<Int, TournamentInfo>,
        expandedEventsByTournamentID: Map<Int, Map<Int, Boolean>>,
        isFirstFetch: Boolean,
        shouldScrollToSelectedDiscipline: Boolean,
        scrollToDisciplineID: Int?,
        scrollToTournamentID: Int?,
        footerState: FooterState
    ): LineState
}
