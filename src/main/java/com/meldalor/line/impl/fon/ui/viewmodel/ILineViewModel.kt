/*
 * Defines the view model contract for a line screen: the UI observes LiveData outputs such as
 * screen state, routing events, filters and the update timer, and reports user actions through the
 * select and click methods. It also merges six delegate interfaces, so one implementing object
 * serves the bet bottom sheet, unauthorized controls, tab bar, menu state, quotes count bubble and
 * footer roles together.
 */
package com.meldalor.line.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solrerix.ui.core.common.vo.IImageVO
import com.meldalor.core.commons.data.TimerIndicatorInfo
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.core.sportbook.api.bubble.IQuotesCountBubbleVMDelegate
import com.meldalor.core.sportbook.api.event.CompositeMarketID
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.feature.tabbar.api.ui.ITabbarVMDelegate
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.line.commons.ui.data.FetchApproach
import com.meldalor.line.commons.ui.filter.LineFilterFactory
import com.meldalor.line.impl.fon.ui.data.LineProblemStateAction
import com.meldalor.line.impl.fon.ui.data.LineState
import com.meldalor.line.impl.fon.ui.delegate.ILineBottomSheetBetVMDelegate
import com.meldalor.menu.item.type.api.IMenuStateVMDelegate
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate

interface ILineViewModel :
    IViewModel,
    ILineBottomSheetBetVMDelegate,
    IUnauthorizedControlsVMDelegate,
    ITabbarVMDelegate,
    IMenuStateVMDelegate,
    IQuotesCountBubbleVMDelegate,
    IFooterVMDelegate {

    val routingEvent: LiveData<BaseScreenPayload>
    val state: LiveData<LineState>
    val updateInterval: LiveData<TimerIndicatorInfo>
    /**
     * Unlike the other outputs, this is exposed as MutableLiveData, so callers can set it directly
     * as well as through selectLineType.
     */
    val lineType: MutableLiveData<LineType>
    /**
     * Null is an allowed value here, matching the nullable argument of selectFilter.
     */
    val selectedFilter: LiveData<LineFilterFactory.Data?>
    val availableFilters: LiveData<List<LineFilterFactory.Data>>
    /**
     * Carries no data, only the signal to open visual settings.
     */
    val openVisualSettingsEvent: LiveData<Unit>
    val isTranslationFilterVisible: LiveData<Boolean>
    val isSportFilterVisible: LiveData<Boolean>
    val isTranslationFilterEnabled: LiveData<Boolean>

    fun selectLineType(lineType: LineType)

    fun fetchData(fetchApproach: FetchApproach)

    fun handleLineProblemStateAction(action: LineProblemStateAction)

    fun selectFilter(filter: LineFilterFactory.Data?)

    /**
     * A quote can be reported without a sub-event, so subEventId may be null.
     */
    fun onQuoteClicked(eventId: Int, subEventId: Int?, quoteId: Int)

    fun onEventClicked(eventId: Int)

    fun updateScoreChange(eventId: Int)

    fun onSubEventClicked(eventId: Int, subEventId: Int)

    fun selectDiscipline(disciplineId: Int)

    fun selectMarket(marketId: CompositeMarketID)

    /**
     * Unlike selectMarket, this call ties the market to a tournament id.
     */
    fun selectSpecialMarket(tournamentId: Int, marketId: CompositeMarketID)

    fun onShowHideSubEventsButtonClicked(tournamentId: Int, eventId: Int, isExpanded: Boolean)

    fun selectTournament(tournamentId: Int)

    val toolbarScrollFlag: LiveData<Int>

    val favouriteTeamFlags: LiveData<List<IImageVO>>
}
