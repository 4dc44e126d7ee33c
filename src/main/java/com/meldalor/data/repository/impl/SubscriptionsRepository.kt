/*
 * Keeps the stored favourite subscriptions and coupon history markers observable as relays, and
 * keeps the favourites current against remote event data. Storage callbacks push each new
 * favourites list into a relay. That relay derives removed-item events and a coupon of the
 * favourite events. A six-second poll sends that coupon to the bet controller and applies the
 * result to the latest list before saving it back. Marker storage follows subscribe and
 * unsubscribe events from the subscription controller. Per-event subscription types go out through
 * a shared (id, type) relay, which several methods publish to.
 */
package com.meldalor.data.repository.impl

import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.controller.contract.ISubscriptionController
import com.meldalor.data.controller.contract.ISubscriptionController.Event.CoponSubscription
import com.meldalor.data.controller.contract.ISubscriptionController.Event.CoponUnSubscription
import com.meldalor.data.dto.HistoryMarkerItem
import com.meldalor.data.dto.SubscriptionItemDTO
import com.meldalor.data.dto.SubscriptionTypeDTO
import com.meldalor.data.repository.contract.ISubscriptionsRepository
import com.meldalor.data.repository.contract.ISubscriptionsRepository.Event
import com.meldalor.data.resource.Resource
import com.meldalor.data.resource.Resource.Success
import com.meldalor.data.storage.impl.Storage
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.EventVO
import com.meldalor.sdk.bet.model.Coupon
import com.meldalor.utils.getActualId
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single
import java.io.Serializable
import java.util.concurrent.TimeUnit

class SubscriptionsRepository(
        rx: RxEnvironment,
        internal val storage: Storage<SubscriptionItemDTO>,
        private val historyMarkerStorage: Storage<HistoryMarkerItem>,
        private val subscriptionController: ISubscriptionController,
        private val betController: IBetController
) : BaseRepository(rx), ISubscriptionsRepository {

    /**
     * Repository-level notices: removed-item counts after each favourites list, plus Saved and
     * Removed after edits.
     */
    private val eventsRelay = BehaviorRelay.create<Event>()
    private val historyItemsMarkersRelay = BehaviorRelay.create<List<HistoryMarkerItem>>()
    private val subscriptionsRelay = BehaviorRelay.create<List<SubscriptionItemDTO>>()
    /**
     * Holds the coupon built from the latest favourites list. The poll waits on it.
     */
    private val favoritesCouponRelay = BehaviorRelay.create<Coupon.Builder>()
    /**
     * Shared (event id, subscription type) stream. watchChanges filters it per event, and saves,
     * lookups and removals publish to it.
     */
    private val subscriptionData = BehaviorRelay.create<Pair<Int, SubscriptionTypeDTO>>()

    init {
        // Seeds the relay before the callback is registered, so subscribers get the stored markers
        // even if storage never changes.
        this.historyItemsMarkersRelay.accept(this.historyMarkerStorage.readAll().toList())
        this.historyMarkerStorage.addDataChangeCallback {
            this.historyItemsMarkersRelay.accept(it)
        }

        subscriptionsRelay
                .filter(SubscriptionsRepositoryClosure2)
                .runAsync({ favoriteItems ->
                    val deleted = favoriteItems.filter { it.deleted }
                    if (deleted.isEmpty()) {
                        eventsRelay.accept(Event.HasNoRemovedItems())
                    } else {
                        eventsRelay.accept(Event.HasRemovedItems(deleted.size))
                    }
                    val coupon = Coupon.Builder().apply {
                        items(favoriteItems.map {
                            // Only the event id and line type come from the favourite. The other
                            // coupon fields stay at -1 or null.
                            Coupon.CouponItem(it.eventId, -1, -1.0, -1, null, it.lineType, null, null)
                        })
                    }
                    this.favoritesCouponRelay.accept(coupon)
                })

        storage.addDataChangeCallback {
            subscriptionsRelay.accept(it)
        }

        storage.addDataCallback {
            subscriptionsRelay.accept(it.toList())
        }

        // The first tick fires at once and then every 6000 ms. Ticks that come before any coupon
        // exists are dropped by withLatestFrom.
        Observable.interval(0, 6000, TimeUnit.MILLISECONDS)
                .withLatestFrom(favoritesCouponRelay, SubscriptionsRepositoryClosure5)
                .flatMapSingle { betController.update(it.build()) }
                .withLatestFrom(subscriptionsRelay.distinctUntilChanged(), SubscriptionsRepositoryClosure7)
                .map { data ->
                    if (data.update is Success) {
                        val events = data.update.data
                        // Items are matched by event id and changed in place. For example, with
                        // stored ids 5 and 7 and a reply holding only 5, item 5 is refreshed and
                        // item 7 is marked deleted.
                        data.oldData.forEach { dto ->
                            val vo = events.firstOrNull { it.id == dto.eventId }
                            dto.applyRemoteChanges(vo, SubscriptionsRepositoryClosure8x1x1x1x1, true)
                        }
                        Update.New(data.oldData)
                    } else {
                        // A failed update yields Old, which the next step ignores, so a bad poll
                        // never marks items deleted.
                        Update.Old(data.oldData)
                    }
                }
                .runAsync({ update ->
                    if (update is Update.New) {
                        // Saves the mutated list. The storage callbacks then feed it back into
                        // subscriptionsRelay.
                        storage.setCollection(update.data)
                    }
                }, SubscriptionsRepositoryClosure10)


        subscriptionController.events.runAsync({
            when (it) {
                is CoponSubscription -> {
                    // Marker history follows the controller: a coupon subscription adds its marker
                    // and an unsubscription removes it. All other events are ignored.
                    this.historyMarkerStorage.addItem(HistoryMarkerItem.fromMarker(it.marker))
                }
                is CoponUnSubscription -> {
                    this.historyMarkerStorage.removeItem(HistoryMarkerItem.fromMarker(it.marker))
                }
                else -> Unit
            }
        })
    }

    override fun getEvents(): Observable<Event> = this.eventsRelay
    override fun getSubscriptionEvents(): Observable<ISubscriptionController.Event> = this.subscriptionController.events
    override fun getSubscriptions(): Observable<List<SubscriptionItemDTO>> = this.subscriptionsRelay
    override fun watchChanges(eventID: Int): Observable<SubscriptionTypeDTO> = this.subscriptionData
            .filter(SubscriptionsRepositoryWatchChangesClosure(eventID))
            .map(SubscriptionsRepositoryWatchChangesClosure2)

    /**
     * Returns the relay itself, so callers can also push (id, type) pairs into it.
     */
    override fun watchChanges(): BehaviorRelay<Pair<Int, SubscriptionTypeDTO>> = this.subscriptionData

    override fun watchMarker(marker: Long): Observable<HistoryMarkerItem> = this.historyItemsMarkersRelay
            .filter(SubscriptionsRepositoryWatchMarkerClosure(marker))
            .map(SubscriptionsRepositoryWatchMarkerClosure2(marker))

    override fun watchMarkers(): Observable<List<HistoryMarkerItem>> = this.historyItemsMarkersRelay
    /**
     * Reads storage directly on subscription instead of taking the relay's cached list.
     */
    override fun loadMarkers(): Single<List<HistoryMarkerItem>> = Single.fromCallable { historyMarkerStorage.readAll().toList() }

    /**
     * The update result together with the favourites list it is applied to.
     */
    internal data class UpdatePayloadDTO(val update: Resource<List<EventVO>>, val oldData: List<SubscriptionItemDTO>)
    /**
     * New means the remote data was applied and must be saved. Old carries the list unchanged and
     * is never saved.
     */
    sealed class Update(val data: List<SubscriptionItemDTO>): Serializable {
        class New(data: List<SubscriptionItemDTO>) : Update(data)
        class Old(data: List<SubscriptionItemDTO>) : Update(data)
    }

    override fun loadFavorites() {
        Single.fromCallable { storage.readAll() }
            .runAsync({
                // Pushes a copy straight into the relay, so subscribers get the stored list even
                // when no storage callback fires.
                subscriptionsRelay.accept(it.toList())
            }, SubscriptionsRepositoryLoadFavoritesClosure3)
    }

    /**
     * Resolves the event's actual id first, so lookups by event and by id publish under the same
     * key.
     */
    override fun getSubscriptionForEvent(event: com.meldalor.sdk.line.model.Event) = getSubscriptionForEventById(event.getActualId())
    override fun getSubscriptionForEventReturn(event: com.meldalor.sdk.line.model.Event): Single<SubscriptionTypeDTO> =
        Single.fromCallable(SubscriptionsRepositoryGetSubscriptionForEventReturnClosure(this, event))
    override fun getSubscriptionForEventReturn(eventId: Int): Single<SubscriptionTypeDTO> =
        Single.fromCallable(SubscriptionsRepositoryGetSubscriptionForEventReturnClosure2(this, eventId))
    override fun getSubscriptionForEventById(id: Int) {
        Single.fromCallable(SubscriptionsRepositoryGetSubscriptionForEventByIdClosure(this, id))
                .runAsync({ subscriptionData.accept(Pair(id, it)) }, SubscriptionsRepositoryGetSubscriptionForEventByIdClosure3)
    }

    override fun saveToFavorites(data: SubscriptionItemDTO) {
        Single.fromCallable(SubscriptionsRepositorySaveToFavoritesClosure(this, data))
                .runAsync({
                    eventsRelay.accept(Event.Saved(data))
                    // Keyed by the item's actual id, the same key used when looking up by event.
                    subscriptionData.accept(Pair(data.getActualId(), data.type))
                }, SubscriptionsRepositorySaveToFavoritesClosure3)
    }

    override fun removeFromFavorites(comparator: (SubscriptionItemDTO) -> Boolean) {
        Single.fromCallable {
            // Callers pass a keep test: the matches stay stored and the rest is returned as removed.
            // result is a copy, since readAll() is the live list that setCollection refills.
            val result = storage.readAll().toList()
            val toRemove = storage.readAll().filter { comparator(it) }
            storage.setCollection(toRemove)
            // Example: if the stored list is A, B, C and only A passes the test, storage keeps A
            // and B, C are returned. Minus drops every copy of a kept element.
            result - toRemove
        }
                .runAsync({
                    it.forEach {
                        // Each removed item is published as HasNoSubscription, so per-event
                        // watchers see the removal.
                        subscriptionData.accept(Pair(it.getActualId(), SubscriptionTypeDTO.HasNoSubscription()))
                    }
                    eventsRelay.accept(Event.Removed(it))
                }, SubscriptionsRepositoryRemoveFromFavoritesClosure3)
    }

    override fun removeFromFavorites(data: List<SubscriptionItemDTO>) {
        Single.fromCallable { data.forEach { storage.removeItem(it) } }
                .runAsync({
                    // Emits the list as passed in. subscriptionData is not touched here.
                    eventsRelay.accept(Event.Removed(data))
                }, SubscriptionsRepositoryRemoveFromFavoritesClosure6)
    }

    override fun removeFromFavorites(data: SubscriptionItemDTO) {
        Single.fromCallable { storage.removeItem(data) }
                .map { storage.readAll() }
                .runAsync({
                    // Pushes the re-read list directly. This path does not depend on a storage
                    // callback.
                    subscriptionsRelay.accept(it.toList())
                    eventsRelay.accept(Event.Removed(listOf(data)))
                    // Keyed by eventId rather than getActualId.
                    subscriptionData.accept(Pair(data.eventId, SubscriptionTypeDTO.HasNoSubscription()))
                })
    }

    override fun subscribeToEvent(eventID: Int, resultOnly: Boolean) {
        // The subscription calls below only forward to the controller. Coupon marker results come
        // back through the controller events handled in init.
        subscriptionController.subscribeToEvent(eventID, resultOnly)
    }

    override fun subscribeToCoupon(marker: Long) {
        subscriptionController.subscribeToCoupon(marker)
    }

    override fun unsubscribeFromCoupon(marker: Long) {
        subscriptionController.unsubscribeFromCoupon(marker)
    }

    override fun unsubscribeFromEvent(eventID: Int) {
        subscriptionController.unsubscribeFromEvent(eventID)
    }

    /**
     * Mutates the receiver and returns the same object. With no matching event it only sets
     * deleted to deletedValue and reports false. With a match it clears deleted, copies blocked
     * and the event, and reports true.
     */
    private fun SubscriptionItemDTO.applyRemoteChanges(event: EventVO?, hasUpdated: (Boolean) -> Unit, deletedValue: Boolean = true): SubscriptionItemDTO {
        var hasUpdatedValue = false
        if (event == null) {
            deleted = deletedValue
        } else {
            deleted = false
            blocked = event.event.isBlocked
            // Missing score halves become -1, so (2, null) is stored as (2, -1). A null score
            // stays null.
            score = event.event.score?.let { Pair(it.first ?: -1, it.second ?: -1) }
            this.event = event.event
            hasUpdatedValue = true
        }

        hasUpdated(hasUpdatedValue)

        return this
    }
}
