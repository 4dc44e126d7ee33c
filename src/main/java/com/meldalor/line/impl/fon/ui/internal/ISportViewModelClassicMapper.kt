/*
 * Declares one mapping step that turns a sport table and the screen's selection, expansion, scroll
 * and footer inputs into a single LineState.
 */
package com.meldalor.line.impl.fon.ui.internal

import com.solrerix.ui.footer.api.FooterState
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.line.commons.domain.data.SportTable
import com.meldalor.line.commons.ui.filter.ILineFilter
import com.meldalor.line.impl.fon.ui.data.LineState
import com.meldalor.line.impl.fon.ui.data.TournamentInfo
import com.gojuno.koptional.Optional

interface ISportViewModelClassicMapper {
    /**
     * The map of expanded events per tournament allows null per-event flags, so an event may carry
     * no explicit expansion choice.
     */
    fun mapLineState(
        sportTable: SportTable,
        lineType: LineType,
        lineFilter: ILineFilter,
        selectedDisciplineIdOpt: Optional<Int>,
        selectedTournamentsInfo: Map<Int, TournamentInfo>,
        expandedEventsByTournamentID: Map<Int, Map<Int, Boolean?>>,
        isFirstFetch: Boolean,
        shouldScrollToSelectedDiscipline: Boolean,
        scrollToDisciplineID: Int?,
        scrollToTournamentID: Int?,
        footerState: FooterState
    ): LineState
}
