/*
 * Declares the event screen's view model contract. It merges the interaction and presentation
 * contracts of the event header, subscription, bet settings and restriction use cases with the
 * bottom-sheet bet and notification delegates, and adds inputs and outputs of its own. Callers
 * push work in through fetch, the two handleUiEvent overloads and scrollToPosInCurrentTab. The
 * screen observes state through LiveData outputs covering common info, subscription, header,
 * landscape header, pages, tabs, toolbar, submarkets, orientation, one-off UI events and the
 * update timer indicator.
 */
package com.meldalor.event.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.core.data.TimerIndicatorInfo
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.event.domain.usecase.IEventHeaderUC
import com.meldalor.event.ui.delegate.IEventBottomSheetBetVMDelegate
import com.meldalor.event.ui.event.EventIncomingUiEvent
import com.meldalor.event.ui.event.EventOutcomingUiEvent
import com.meldalor.event.ui.model.EventCommonInfo
import com.meldalor.event.ui.model.EventLandscapeState
import com.meldalor.event.ui.model.EventPagesState
import com.meldalor.event.ui.model.EventSubmarketsState
import com.meldalor.event.ui.vo.EventHeaderState
import com.meldalor.event.ui.vo.EventTabsState
import com.meldalor.event.ui.vo.EventToolbarState
import com.meldalor.history.ui.event.CouponHistoryIncomingUiEvent
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC
import com.meldalor.subscription.ui.delegate.IEventSubscriptionErrorNotificationVMDelegate
import com.meldalor.subscription.ui.delegate.IEventSubscriptionNotificationVMDelegate
import com.meldalor.subscription.ui.delegate.IResultSubscriptionNotificationVMDelegate
import com.meldalor.subscription.commons.ui.data.EventSubscriptionState

/**
 * An implementation must satisfy every inherited use-case contract and delegate at once, alongside
 * the members declared here.
 */
interface IEventViewModel
    : IViewModel,

    /** Interactions. */

    IEventHeaderUC.Interaction,

    IEventSubscriptionUC.Interaction,

    IBetSettingsUC.Interaction,

    /** Presentations. */

    IBetSettingsUC.Presentation,

    /** Delegates. */

    IEventBottomSheetBetVMDelegate,
    IEventSubscriptionNotificationVMDelegate,
    IResultSubscriptionNotificationVMDelegate,
    IEventSubscriptionErrorNotificationVMDelegate,

    IRestrictionUC.Interaction,
    IRestrictionUC.Presentation

{
    fun fetch(
        withLoading: Boolean
    )

    // Overloaded on the event type, so screen events and coupon history events each get their own
    // handler.
    fun handleUiEvent(
        event: EventIncomingUiEvent
    )

    fun handleUiEvent(
        event: CouponHistoryIncomingUiEvent
    )

    fun scrollToPosInCurrentTab(
        pos: Int
    )

    /** Outputs. */

    val eventCommonInfo: LiveData<EventCommonInfo>

    val eventSubscription: LiveData<EventSubscriptionState>

    val headerLandscapeState: LiveData<EventLandscapeState>

    val headerState: LiveData<EventHeaderState>

    val pages: LiveData<EventPagesState>

    val requestedOrientation: LiveData<Int>

    val submarketState: LiveData<EventSubmarketsState>

    val tabItems: LiveData<EventTabsState>

    val toolbarState: LiveData<EventToolbarState>

    val uiEvent: LiveData<EventOutcomingUiEvent>

    val updateInterval: LiveData<TimerIndicatorInfo>
}
