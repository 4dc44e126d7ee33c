/*
 * Abstract view-model base that forwards subscription, favourites and settings actions to the
 * repository and controllers, running most of them as background Rx work through runAsync. Each
 * coupon's in-progress state lives in isSubscribingRelay as marker/flag pairs.
 * updateEventSubscription raises a marker's flag before its request, and the repository event
 * stream watched from init lowers it when a matching coupon subscription or unsubscription event
 * arrives. getEventById turns a line lookup into PendingEvent values that views read through
 * pendingEventObservable. Subscribing to an event first calls the repository and then saves a
 * favourites entry; removeSubscription undoes both.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.controller.contract.ISubscriptionController
import com.meldalor.data.dto.BetSellSettingDTO
import com.meldalor.data.dto.SellCancelationDTO
import com.meldalor.data.dto.SubscriptionItemDTO
import com.meldalor.data.dto.SubscriptionTypeDTO
import com.meldalor.data.provider.contract.ILineMobileProvider
import com.meldalor.data.repository.contract.ISubscriptionsRepository
import com.meldalor.data.resource.Resource
import com.meldalor.data.storage.impl.Storage
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.HistoryItemVO
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.LineType
import com.meldalor.ui.viewmodel.contract.ISubscriptionsBaseViewModel
import com.meldalor.utils.getActualId
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Base view model for event subscriptions.
 */
abstract class SubscriptionsBaseViewModel(
    rx: RxEnvironment,
    protected val lineMobileNetworkProvider: ILineMobileProvider,
    internal val subscriptionsRepository: ISubscriptionsRepository,
    protected val settingsController: ISettingsController,
    internal val analyticsController: IAnalyticController,
    internal val sellCancellationStorage: Storage<SellCancelationDTO>
) : BaseViewModel(rx), ISubscriptionsBaseViewModel {

    /**
     * Pairs of coupon marker and in-progress flag, starting empty; setSubscribing keeps at most
     * one entry per marker, and a BehaviorRelay hands new observers the latest list at once.
     */
    protected val isSubscribingRelay: BehaviorRelay<List<Pair<String, Boolean>>> = BehaviorRelay.createDefault(emptyList())
    /**
     * A PublishRelay does not replay, so a view must observe pendingEventObservable before calling
     * getEventById or it misses the StartedLoading and result values.
     */
    protected val pendingEventRelay: PublishRelay<ISubscriptionsBaseViewModel.PendingEvent> = PublishRelay.create()

    override val pendingEventObservable: Observable<ISubscriptionsBaseViewModel.PendingEvent>
        get() = pendingEventRelay

    /**
     * This stream is watched for the whole life of the view model; only coupon subscription and
     * unsubscription events matter, and their Long marker is turned into a String so it matches
     * the keys set by updateEventSubscription.
     */
    init {
        subscriptionsRepository.getSubscriptionEvents().runAsync(
            { subscriptionEvent ->
                when (subscriptionEvent) {
                    is ISubscriptionController.Event.CoponSubscription ->
                        setSubscribing(subscriptionEvent.marker.toString(), false)
                    is ISubscriptionController.Event.CoponUnSubscription ->
                        setSubscribing(subscriptionEvent.marker.toString(), false)
                    else -> {}
                }
            }
        )
    }

    /**
     * The read, filter and append run under a lock because init's callback and the doOnError path
     * may run on other threads, and two unguarded updates could drop an entry. Example:
     * [("5",true),("7",true)] with ("5",false) becomes [("7",true),("5",false)]; entries are
     * flipped and moved to the end, never removed.
     */
    private fun setSubscribing(marker: String, inProgress: Boolean) = synchronized(isSubscribingRelay) {
        isSubscribingRelay.accept(isSubscribingRelay.value.orEmpty().filter { it.first != marker } + Pair(marker, inProgress))
    }

    /**
     * The Single is mapped to a Pair of the parent event and its line type, started with Loading
     * so the view can show progress at once, and every non-success result becomes NoEventFound.
     */
    override fun getEventById(eventId: Int) {
        lineMobileNetworkProvider
            .eventLineup(eventId, 0)
            .map { resource ->
                when (resource) {
                    is Resource.Success -> {
                        val event = resource.data.parentEvent.event
                        // A missing line type is treated as LIVE.
                        val lineType = resource.data.lineType ?: LineType.LIVE
                        Resource.Success(Pair(event, lineType), resource.source)
                    }
                    is Resource.Loading -> Resource.Loading<Pair<Event, LineType>>()
                    is Resource.Error -> Resource.Error<Pair<Event, LineType>>(resource.errorCode, resource.errorValue, resource.errorMessage)
                    is Resource.Failure -> Resource.Failure<Pair<Event, LineType>>(resource.throwable)
                }
            }
            .toObservable()
            .startWith(Resource.Loading())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ resource ->
                when (resource) {
                    is Resource.Loading ->
                        pendingEventRelay.accept(ISubscriptionsBaseViewModel.PendingEvent.StartedLoading())
                    is Resource.Success ->
                        pendingEventRelay.accept(ISubscriptionsBaseViewModel.PendingEvent.Success(resource.data.first, resource.data.second))
                    else ->
                        pendingEventRelay.accept(ISubscriptionsBaseViewModel.PendingEvent.NoEventFound())
                }
            }) { throwable ->
                Timber.e(throwable)
                // A thrown error is logged and reported as NoEventFound, the same as an Error or
                // Failure resource, so the view still gets a final state.
                pendingEventRelay.accept(ISubscriptionsBaseViewModel.PendingEvent.NoEventFound())
            }
    }

    final override fun setBetSellSettings(setting: BetSellSettingDTO) {
        // Only the value field of the stored setting object is overwritten; that object is then
        // written back, so its other fields keep their stored values.
        settingsController.betSellSettings.set(settingsController.betSellSettings.get().apply {
            this.value = setting.value
        })
    }

    override fun updateEventSubscription(event: HistoryItemVO) {
        // The current flag decides the direction: a coupon with a result subscription is
        // unsubscribed, otherwise it is subscribed.
        // The marker is flagged as in progress before the request starts; the flag is cleared
        // when the matching repository event arrives in init, or when the request fails.
        setSubscribing(event.marker, true)
        // The String marker is parsed to Long inside the callable, so a marker that is not a
        // number fails the Single, and doOnError still clears the in-progress flag.
        Single.fromCallable {
            if (event.hasResultSubscription)
                subscriptionsRepository.unsubscribeFromCoupon(event.marker.toLong())
            else
                subscriptionsRepository.subscribeToCoupon(event.marker.toLong())
        }.doOnError { setSubscribing(event.marker, false) }.runAsync({
        }, SubscriptionsBaseViewModelUpdateEventSubscriptionClosure3)
    }

    override fun loadSubscriptionStatus(event: Event) {
        // The repository's return value is not used here.
        subscriptionsRepository.getSubscriptionForEvent(event)
    }

    override fun loadSubscriptionStatus(eventId: Int) {
        subscriptionsRepository.getSubscriptionForEventById(eventId)
    }

    /**
     * Create subscription (stream) which is applicable for each even value received from
     * subscription repository and emits changes for subscription with given eventId
     *
     * @param eventID id of the event to filter received changes
     * @return Observable, which emits subscription types for event with given id
     */
    override fun watchSubscriptionChanges(eventID: Int): Observable<SubscriptionTypeDTO> {
        return subscriptionsRepository.watchChanges(eventID)
    }

    /**
     * Create subscription (stream) which is applicable for each even value received from
     * subscription repository and emits changes for subscription with given eventId
     *
     * @param event for which changes are needed
     * @return Observable, which emits subscription types for given event
     */
    override fun watchSubscriptionChanges(event: Event): Observable<SubscriptionTypeDTO> {
        // getActualId is the same id passed to subscribeToEvent and unsubscribeFromEvent below, so
        // this stream follows the changes those calls make.
        return subscriptionsRepository.watchChanges(event.getActualId())
    }

    override fun watchSubscriptionChanges(): Observable<List<SubscriptionItemDTO>> {
        return subscriptionsRepository.getSubscriptions()
    }

    override fun removeFromFavorites(event: Event) {
        // fromAction defers the removal until runAsync subscribes, so it runs as background work
        // like the other actions.
        Completable.fromAction(SubscriptionsBaseViewModelRemoveFromFavoritesClosure(this, event)).runAsync(
            SubscriptionsBaseViewModelRemoveFromFavoritesClosure2,
            SubscriptionsBaseViewModelRemoveFromFavoritesClosure3
        )
    }

    override fun logSellCancellation(marker: Long) {
        Completable.fromCallable {
            // The stored marker gates the analytics event, so a cancellation is logged once per
            // marker; it is recorded only after logging, and later calls for that marker do
            // nothing.
            if (sellCancellationStorage.findItem { it.marker == marker } == null) {
                analyticsController.logEvent(IAnalyticController.Event.BaseBetSellAttempt.Canceled)

                sellCancellationStorage.addItem(SellCancelationDTO(marker))
            }
        }.runAsync(SubscriptionsBaseViewModelLogSellCancellationClosure2, SubscriptionsBaseViewModelLogSellCancellationClosure3)
    }

    /**
     * Remove given event from the subscription list
     *
     * @param event event, which must be removed from the list
     */
    override fun removeSubscription(event: Event) {
        // The current subscription type decides whether to unsubscribe: only SubscribedToEvents or
        // SubscribedToResults leads to unsubscribeFromEvent. The favourites entry is removed in
        // every case, through a separate async call.
        subscriptionsRepository.getSubscriptionForEventReturn(event).runAsync(
            { subscriptionTypeDTO ->
                if (subscriptionTypeDTO is SubscriptionTypeDTO.SubscribedToEvents || subscriptionTypeDTO is SubscriptionTypeDTO.SubscribedToResults) {
                    subscriptionsRepository.unsubscribeFromEvent(event.getActualId())
                }
                removeFromFavorites(event)
            },
            SubscriptionsBaseViewModelRemoveSubscriptionClosure2
        )
    }

    /**
     * Subscribe given event to have the result info
     *
     * @param event event, which must be subscribed for results
     */
    final override fun subscribeToResults(event: Event) {
        Completable.fromAction {
            // The true flag asks for results; subscribeToEvent below passes false. If this call
            // throws, the Completable stops and no favourites entry is saved.
            subscriptionsRepository.subscribeToEvent(event.getActualId(), true)
            addToFavorites(event, SubscriptionTypeDTO.SubscribedToResults())
        }.runAsync(SubscriptionsBaseViewModelSubscribeToResultsClosure2)
    }

    /**
     * Subscribe to updates of the given event
     *
     * @param event event, which must be subscribed for updates
     */
    final override fun subscribeToEvent(event: Event) {
        Completable.fromAction {
            // Same order as subscribeToResults: the repository subscription comes first, and the
            // favourites entry, tagged SubscribedToEvents, is saved only if that call does not
            // throw.
            subscriptionsRepository.subscribeToEvent(event.getActualId(), false)
            addToFavorites(event, SubscriptionTypeDTO.SubscribedToEvents())
        }.runAsync(SubscriptionsBaseViewModelSubscribeToEventClosure2, SubscriptionsBaseViewModelSubscribeToEventClosure3)
    }

    /**
     * Unlike updateEventSubscription, this does not set any flag in isSubscribingRelay, although
     * the repository event for the coupon will still set its marker to false.
     */
    override fun subscribeToCoupon(marker: Long) {
        Completable.fromAction {
            subscriptionsRepository.subscribeToCoupon(marker)
        }.runAsync(SubscriptionsBaseViewModelSubscribeToCouponClosure2, SubscriptionsBaseViewModelSubscribeToCouponClosure3)
    }

    final override fun addToFavorites(event: Event, type: SubscriptionTypeDTO) {
        (Completable.fromAction {
            subscriptionsRepository.saveToFavorites(
                when (event.lineType ?: throw IllegalStateException("Line type is null")) {
                    LineType.UPCOMING -> SubscriptionItemDTO.UpcomingEventDTO.fromEvent(event, type)
                    LineType.LIVE -> SubscriptionItemDTO.LiveEventDTO.fromEvent(event, type)
                }
            )
        }).runAsync({})
    }

}
