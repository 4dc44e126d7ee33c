/*
 * Declares the announcement pager view model contract. It exposes streams for one-off view model
 * events, timer updates, announcement event lists and bet change settings. It also offers calls to
 * subscribe to events or results, remove subscriptions, manage favorites, look up an event's
 * subscription type and load announcements.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.ObservableAccessor
import com.meldalor.data.dto.SubscriptionTypeDTO
import com.meldalor.data.dto.TimerIndicatorDTO
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LineEventVO
import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.sdk.line.model.Event

import io.reactivex.Observable
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IAnnouncementPagerViewModel : IViewModel {

    val events: Observable<VMEvent>
    val updateTimer: Observable<TimerIndicatorDTO>
    val announcementEvents: Observable<Resource<List<LineEventVO>>>
    val betChangeSettings: ObservableAccessor<BetChangeSettings>

    fun subscribeToEvent(event: Event)
    fun subscribeToResults(event: Event)
    fun removeSubscription(event: Event)
    fun addToFavorites(event: Event, type: SubscriptionTypeDTO)
    fun removeFromFavorites(event: Event)

    fun getSubscriptionType(eventVO: LineEventVO): SubscriptionTypeDTO

    fun loadAnnouncementEvents()

    /**
     * Events emitted on the events stream; its only case, SubscriptionsChanged, is a plain class
     * that carries no data.
     */
    sealed class VMEvent {
        class SubscriptionsChanged : VMEvent()
    }
}
