/*
 * Defines the event screen view model's contract by combining IViewModel with header and
 * subscription use-case interactions and several view-model delegate interfaces, among them
 * bottom-sheet bets, subscription notifications, unauthorized controls, menu, footer and
 * picture-in-picture permission. Screen state reaches the view only through the read-only LiveData
 * streams below, which the view observes. Input comes in through the handleUiEvent overloads and
 * direct calls such as fetch, subscribeToEvent and scrollToPosInCurrentTab.
 */
package com.meldalor.event.impl.ui.viewmodel

import androidx.lifecycle.LiveData

import com.solrerix.ui.core.common.vo.IImageVO
import com.meldalor.core.commons.data.TimerIndicatorInfo
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.event.api.domain.model.translationagent.audio.NoiseState
import com.meldalor.event.api.domain.usecase.IEventHeaderUC
import com.meldalor.event.api.ui.delegate.pippermission.IPictureInPicturePermissionVMDelegate
import com.meldalor.event.api.ui.state.EventHeaderState
import com.meldalor.event.api.ui.state.EventLandscapeState
import com.meldalor.event.api.ui.state.EventToolbarState
import com.meldalor.event.impl.ui.delegate.IEventBottomSheetBetVMDelegate
import com.meldalor.event.impl.ui.event.EventIncomingUiEvent
import com.meldalor.event.impl.ui.event.EventOutcomingUiEvent
import com.meldalor.event.impl.ui.model.EventCommonInfo
import com.meldalor.event.impl.ui.model.EventPagesState
import com.meldalor.event.impl.ui.model.EventSubmarketsState
import com.meldalor.event.impl.ui.model.EventTabsState
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.history.api.ui.event.CouponHistoryIncomingUiEvent
import com.meldalor.menu.item.type.api.IMenuStateVMDelegate
import com.meldalor.subscription.api.domain.data.EventSubscription
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC
import com.meldalor.subscription.commons.ui.data.EventSubscriptionState
import com.meldalor.subscription.commons.ui.delegate.IEventSubscriptionErrorNotificationVMDelegate
import com.meldalor.subscription.commons.ui.delegate.IEventSubscriptionNotificationVMDelegate
import com.meldalor.subscription.commons.ui.delegate.IResultSubscriptionNotificationVMDelegateRx
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate

interface IEventViewModel :
    IViewModel,
    IEventHeaderUC.Interaction,
    IEventSubscriptionUC.Interaction,
    IEventBottomSheetBetVMDelegate,
    IEventSubscriptionNotificationVMDelegate,
    IResultSubscriptionNotificationVMDelegateRx,
    IEventSubscriptionErrorNotificationVMDelegate,
    IUnauthorizedControlsVMDelegate,
    IMenuStateVMDelegate,
    IFooterVMDelegate,
    IPictureInPicturePermissionVMDelegate {
    val headerState: LiveData<EventHeaderState>
    /**
     * LiveData gives its latest value to each new observer, so a view that re-subscribes can
     * receive the last outgoing event again.
     */
    val uiEvent: LiveData<EventOutcomingUiEvent>
    val pages: LiveData<EventPagesState>
    /**
     * The orientation arrives as a raw Int instead of a typed value, so the view applies it as an
     * orientation code.
     */
    val requestedOrientation: LiveData<Int>
    val toolbarState: LiveData<EventToolbarState>
    val updateInterval: LiveData<TimerIndicatorInfo>
    val eventSubscription: LiveData<EventSubscriptionState>
    val eventCommonInfo: LiveData<EventCommonInfo>
    val headerLandscapeState: LiveData<EventLandscapeState>
    val favouriteTeamFlags: LiveData<List<IImageVO>>
    val createTicketEvent: LiveData<String>
    val lineTypeLiveState: LiveData<LineType>
    val submarketState: LiveData<EventSubmarketsState>
    val noiseState: LiveData<NoiseState>
    val tabItems: LiveData<EventTabsState>


    /**
     * Neither parameter has a default, so each caller must choose whether loading is shown and
     * which LineType to fetch.
     */
    fun fetch(
        withLoading: Boolean,
        lineType: LineType
    )

    /**
     * Callers that omit shouldShowNotification pass false.
     */
    fun subscribeToEvent(
        subscription: EventSubscription,
        shouldShowNotification: Boolean = false
    )

    /**
     * handleUiEvent is overloaded, and the overload runs according to the static type of the
     * argument: coupon-history events come here, and event-screen events go to the overload below.
     */
    fun handleUiEvent(event: CouponHistoryIncomingUiEvent)

    fun scrollToPosInCurrentTab(pos: Int)

    /**
     * EventFragmentViewPagerObserver calls this overload with OnPageSelectedBySwipe for every page
     * selection.
     */
    fun handleUiEvent(event: EventIncomingUiEvent)
}
