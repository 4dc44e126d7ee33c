/*
 * Declares the main World Cup screen view model, which joins the delegates for the outcomes and
 * events table, news, overview, bet bottom sheet, footer and unauthorized controls. It publishes
 * the item list, refresh interval, toolbar and search bar states, favourite team flags, scroll
 * requests and navigation as LiveData. Input arrives through the select methods, setToolbarState
 * and retryLoading.
 */
package com.solrerix.worldcup.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.worldcup.impl.fon.ui.data.WorldCupSearchState
import com.solrerix.worldcup.impl.fon.ui.data.WorldCupToolbarState
import com.solrerix.worldcup.impl.fon.ui.delegate.IWorldCupNewsVMDelegate
import com.solrerix.worldcup.impl.fon.ui.delegate.IWorldCupOutcomesAndEventsTableVMDelegate
import com.solrerix.worldcup.impl.fon.ui.delegate.IWorldCupOverviewVMDelegate
import com.solrerix.worldcup.impl.fon.ui.widget.playoff.WorldCupPlayOffEventVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.data.TimerIndicatorInfo
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.line.impl.fon.ui.delegate.ILineBottomSheetBetVMDelegate
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate

interface IWorldCupWorldCupViewModel :
    IViewModel,
    IWorldCupOutcomesAndEventsTableVMDelegate,
    IWorldCupNewsVMDelegate,
    IWorldCupOverviewVMDelegate,
    ILineBottomSheetBetVMDelegate,
    IFooterVMDelegate,
    IUnauthorizedControlsVMDelegate {

    /**
     * Список элементов экрана.
     */
    val state: LiveData<List<IViewObject>>

    /**
     * Интервал обновления данных.
     */
    val updateInterval: LiveData<TimerIndicatorInfo>

    /**
     * Стейт для тулбара.
     */
    val toolbarState: LiveData<WorldCupToolbarState>

    /**
     * Стейт для сёчбара.
     */
    val searchState: LiveData<WorldCupSearchState>

    // флаги любимых команд
    val favouriteTeamFlags: LiveData<List<IImageVO>>

    /**
     * Carries a list index to scroll to, as the group stage contract does.
     */
    val scrollToPositionEvent: LiveData<Int>

    /**
     * Navigation targets are emitted as screen payloads.
     */
    val routingEvent: LiveData<BaseScreenPayload>

    /**
     * Top-level events are picked by id alone, whereas selectSubEvent takes the parent event id
     * together with the child's.
     */
    fun selectEvent(eventID: Int)

    /**
     * Обновляет стейт тулбара.
     */
    fun setToolbarState(worldCupToolbarState: WorldCupToolbarState)

    /**
     * Метод для нажатия на дочернее событие в событии кубка мира.
     */
    fun selectSubEvent(eventID: Int, subEventID: Int)

    /**
     * Метод для нажатия на событие плей-офф.
     */
    fun selectPlayOffEvent(event: WorldCupPlayOffEventVO)

    /**
     * Метод повторной инициализации стейта.
     */
    fun retryLoading()

    /**
     * При клике на коэффициент.
     */
    fun selectQuote(quote: Quote)
}
