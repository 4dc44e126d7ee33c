/*
 * Declares what the line screen's view model offers: selection calls for discipline, tournament,
 * sub-events, quote and filter, LiveData for state, filters, toolbar scroll flag and update timer,
 * a fetch call and a scroll reset. It also merges in the bottom-sheet bet delegate and the
 * bet-settings interaction and presentation contracts, so one object serves all of them.
 */
package com.meldalor.line.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.core.data.TimerIndicatorInfo
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.data.vo.QuoteVO
import com.meldalor.line.domain.data.LineDisciplineData
import com.meldalor.line.ui.data.FetchApproach
import com.meldalor.line.ui.delegate.ILineBottomSheetBetVMDelegate
import com.meldalor.line.ui.filter.LineFilterFactory
import com.meldalor.line.ui.holder.LineTournamentVO
import com.meldalor.line.ui.vo.LineState

interface ILineViewModel : IViewModel, ILineBottomSheetBetVMDelegate,
        IBetSettingsUC.Interaction,
        IBetSettingsUC.Presentation {
    fun selectDiscipline(discipline: LineDisciplineData)
    fun selectTournament(tournament: LineTournamentVO)
    fun selectSubEvents(mainEventId: Int)
    fun selectQuote(quote: QuoteVO)
    /**
     * Accepts null, while selectedFilter is typed as non-null.
     */
    fun selectFilter(filter: LineFilterFactory.Data?)
    val isFilterVisible: LiveData<Boolean>
    val state: LiveData<LineState>
    val selectedFilter: LiveData<LineFilterFactory.Data>
    val availableFilters: LiveData<List<LineFilterFactory.Data>>
    val toolbarScrollFlag: LiveData<Int>
    val updateInterval: LiveData<TimerIndicatorInfo>
    fun fetchData(type: FetchApproach)
    /**
     * LineFragmentUpdateItemsClosure calls this before it scrolls to a requested position.
     */
    fun resetScrollTo()
}
