package com.meldalor.ui.viewmodel.contract

import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.data.dto.BetSellSettingDTO
import com.meldalor.data.dto.SubscriptionItemDTO
import com.meldalor.data.dto.SubscriptionTypeDTO
import com.meldalor.data.vo.HistoryItemVO
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.LineType
import io.reactivex.Observable

/**
 * Subscriptions and favourites of events and coupons, shared by the screens that list them.
 */
interface ISubscriptionsBaseViewModel : IViewModel {

    /**
     * The event that a tap asked for, loaded by id before it is shown.
     */
    sealed class PendingEvent {
        class StartedLoading : PendingEvent()
        class Success(val event: Event, val lineType: LineType) : PendingEvent()
        class NoEventFound : PendingEvent()
    }

    val pendingEventObservable: Observable<PendingEvent>

    fun getEventById(eventId: Int)

    fun setBetSellSettings(setting: BetSellSettingDTO)

    fun updateEventSubscription(event: HistoryItemVO)

    fun loadSubscriptionStatus(event: Event)

    fun loadSubscriptionStatus(eventId: Int)

    fun watchSubscriptionChanges(eventID: Int): Observable<SubscriptionTypeDTO>

    fun watchSubscriptionChanges(event: Event): Observable<SubscriptionTypeDTO>

    fun watchSubscriptionChanges(): Observable<List<SubscriptionItemDTO>>

    fun removeFromFavorites(event: Event)

    fun logSellCancellation(marker: Long)

    fun removeSubscription(event: Event)

    fun subscribeToResults(event: Event)

    fun subscribeToEvent(event: Event)

    fun subscribeToCoupon(marker: Long)

    fun addToFavorites(event: Event, type: SubscriptionTypeDTO)
}
