/*
 * Declares the contract between the search screen and its view model. LiveData members carry what
 * the UI observes: header and results state, the update timer, redirects, team flags and the
 * live-only filter. The functions are commands the UI sends, such as searching, refreshing,
 * filtering and selecting events or quotes. Extending the bet bottom-sheet, footer and
 * unauthorized-controls delegates means one implementation must also satisfy those contracts.
 */
package com.meldalor.search.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData

import com.solrerix.ui.core.common.vo.IImageVO
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.data.TimerIndicatorInfo
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.core.sportbook.api.event.EventPrefetchInfo
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.search.impl.fon.ui.delegate.ISearchBottomSheetBetVMDelegate
import com.meldalor.search.impl.fon.ui.holder.SearchTargetVO
import com.meldalor.search.impl.fon.ui.vo.SearchHeaderState
import com.meldalor.search.impl.fon.ui.vo.SearchResultsState
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate

interface ISearchViewModel : IViewModel, ISearchBottomSheetBetVMDelegate, IFooterVMDelegate, IUnauthorizedControlsVMDelegate {

    val headerState: LiveData<SearchHeaderState>

    val resultsState: LiveData<SearchResultsState>

    /**
     * A SingleLiveEvent carries no state, only a signal that the results list should scroll to the
     * top.
     */
    val scrollToTopEvent: SingleLiveEvent<Unit>

    val smoothResultsUpdateDisabled: LiveData<Boolean>

    val updateInterval: LiveData<TimerIndicatorInfo>

    val redirectPayload: LiveData<BaseScreenPayload>

    val favouriteTeamFlags: LiveData<List<IImageVO>>

    fun search(query: String, isSelected: Boolean)

    fun refreshResults()

    fun notifyOnResultsUpdated()

    fun selectDiscipline(disciplineId: Int)

    fun toggleTournament(tournamentId: Int)

    /**
     * This flag is observed, and toggleLiveOnly is the only member here that changes the live-only
     * filter.
     */
    val isShowingLiveOnly: LiveData<Boolean>

    fun toggleLiveOnly()

    fun selectSearchTarget(searchTargetVO: SearchTargetVO.SearchTarget)

    /**
     * Unlike the LiveData members, this value is read directly and may be null.
     */
    val currentSearchText: String?

    fun selectEvent(eventId: Int, prefetchInfo: EventPrefetchInfo, lineType: LineType)

    fun selectQuote(quote: Quote)
}
