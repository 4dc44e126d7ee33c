/*
 * Declares the contract for favorites and for event and coupon subscriptions. Unit-returning calls
 * start loading, saving, removing, subscribing or unsubscribing without handing back a result.
 * Single methods answer once, while Observable methods stream subscription lists, per-event
 * subscription types and repository events over time.
 */
package com.meldalor.data.repository.contract

import com.meldalor.data.controller.contract.ISubscriptionController
import com.meldalor.data.dto.HistoryMarkerItem
import com.meldalor.data.dto.SubscriptionItemDTO
import com.meldalor.data.dto.SubscriptionTypeDTO

import io.reactivex.Observable
import io.reactivex.Single

interface ISubscriptionsRepository {

    /**
     * Notifications delivered through getEvents. Removed carries every removed item as one list,
     * and HasRemovedItems carries a count. HasNoRemovedItems carries nothing and, not being a data
     * class, compares by identity.
     */
    sealed class Event {
        data class Saved(val item: SubscriptionItemDTO) : Event()
        data class Removed(val items: List<SubscriptionItemDTO>) : Event()
        data class HasRemovedItems(val number: Int) : Event()
        class HasNoRemovedItems : Event()
    }

    fun loadFavorites()

    fun getSubscriptions(): Observable<List<SubscriptionItemDTO>>

    /**
     * These lookups return Unit, unlike the two Single overloads below, which hand the
     * SubscriptionTypeDTO back to the caller. Each is given either an SDK Event model or an
     * integer id.
     */
    fun getSubscriptionForEvent(event: com.meldalor.sdk.line.model.Event)
    fun getSubscriptionForEventById(id: Int)
    fun getSubscriptionForEventReturn(event: com.meldalor.sdk.line.model.Event): Single<SubscriptionTypeDTO>
    fun getSubscriptionForEventReturn(eventId: Int): Single<SubscriptionTypeDTO>

    fun saveToFavorites(data: SubscriptionItemDTO)

    /**
     * This stream uses the controller's Event type, not the repository's own sealed Event exposed
     * by getEvents.
     */
    fun getSubscriptionEvents(): Observable<ISubscriptionController.Event>
    fun removeFromFavorites(data: List<SubscriptionItemDTO>)
    /**
     * Removes by predicate: the lambda receives each item and returns a Boolean.
     */
    fun removeFromFavorites(comparator: (SubscriptionItemDTO) -> Boolean)
    fun removeFromFavorites(data: SubscriptionItemDTO)

    fun subscribeToEvent(eventID: Int, resultOnly: Boolean)
    fun unsubscribeFromEvent(eventID: Int)
    fun subscribeToCoupon(marker: Long)
    fun unsubscribeFromCoupon(marker: Long)

    fun getEvents(): Observable<Event>
    fun loadMarkers(): Single<List<HistoryMarkerItem>>
    fun watchMarkers(): Observable<List<HistoryMarkerItem>>
    fun watchMarker(marker: Long): Observable<HistoryMarkerItem>

    /**
     * Streams subscription types for one event; the no-argument overload pairs each type with its
     * integer event id.
     */
    fun watchChanges(eventID: Int): Observable<SubscriptionTypeDTO>
    fun watchChanges(): Observable<Pair<Int, SubscriptionTypeDTO>>
}
