/*
 * Turns requests to follow, favorite or unfavorite an event into calls on the remote subscription
 * handle and the local subscription repository, and passes the repository's streams through. The
 * id-based subscribe loads event details, builds an EventSubscription from them and hands it to
 * the object-based overload. That overload branches on the type: FAVORITE and NO_FAVORITE first
 * drop any remote subscription stored for the event, while other types register remotely and store
 * locally only on success. Both subscribe Singles turn errors into false and report them on
 * rxSubscriptionErrorEvent. The inner Interaction runs the same operations fire-and-forget on the
 * io scheduler, bound to a caller's clear disposables.
 */
package com.meldalor.subscription.domain.usecase

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.event.domain.model.LineupData
import com.meldalor.event.domain.repository.IEventRepository
import com.meldalor.sdk.SubscriptionHandle
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.subscription.model.EventSubscriptionTypeModel
import com.meldalor.subscription.domain.model.EventSubscription
import com.meldalor.subscription.domain.model.EventSubscriptionType
import com.meldalor.subscription.domain.repository.IEventSubscriptionRepository
import com.meldalor.utils.isOk
import com.gojuno.koptional.None
import com.gojuno.koptional.Some
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo

class EventSubscriptionUC(private val schedulersProvider: ISchedulerProvider,
                          internal val subscriptionHandle: SubscriptionHandle,
                          internal val eventSubscriptionRepository: IEventSubscriptionRepository,
                          private val eventRepository: IEventRepository) : IEventSubscriptionUC {

    /**
     * Interaction is an inner class, so each instance shares this use case's relay and
     * repositories but is tied to the one scopes provider passed here.
     */
    override fun createInteraction(scopesProvider: IScopesProvider): Interaction {
        return Interaction(scopesProvider)
    }

    override val rxIsFullSubscriptionAvailable: Observable<Boolean>
        get() = eventSubscriptionRepository.rxIsFullSubscriptionAvailable

    /**
     * One relay per use case, fed by both subscribe paths. It lets observers see failures even
     * though the Singles only yield false. A PublishRelay does not replay, so observers that
     * attach after an error miss it.
     */
    override val rxSubscriptionErrorEvent: PublishRelay<ErrorData> = PublishRelay.create<ErrorData>()

    override val rxEventSubscriptions: Observable<Map<Int, EventSubscription>>
        get() = eventSubscriptionRepository.rxEventSubscriptionItems

    override val rxEventSubscribeNotification: Observable<EventSubscriptionType>
        get() = eventSubscriptionRepository.rxEventSubscribeNotification

    /**
     * All event fields come from mainEvent of the loaded lineup; only subscriptionType and
     * lineType come from the caller. A non-Success resource maps to None and yields false without
     * touching the relay. Only a thrown exception is reported there.
     */
    override fun subscribe(eventId: Int, lineType: LineType, subscriptionType: EventSubscriptionType): Single<Boolean> {
        return retrieveEventInfo(eventId)
                .map { response ->
                    when (response) {
                        is Resource.Success -> Some(
                                EventSubscription(
                                        eventId = response.data.mainEvent.eventId,
                                        team1 = response.data.mainEvent.team1,
                                        team2 = response.data.mainEvent.team2,
                                        team1Id = response.data.mainEvent.team1Id,
                                        team2Id = response.data.mainEvent.team2Id,
                                        subscriptionType = subscriptionType,
                                        tournamentTitle = response.data.mainEvent.tournamentName,
                                        tournamentId = response.data.mainEvent.tournamentId,
                                        disciplineId = response.data.mainEvent.disciplineId,
                                        lineType = lineType
                                )
                        )
                        else -> None
                    }
                }
                .flatMap { subscriptionOptional ->
                    when(subscriptionOptional){
                        is Some -> subscribe(subscriptionOptional.value)
                        is None -> Single.just(false)
                    }
                }
                .doOnError { e -> rxSubscriptionErrorEvent.accept(ErrorData.fromException(e)) }
                .onErrorReturnItem(false)
    }

    /**
     * Every branch ends in a Single<Boolean>. The trailing doOnError/onErrorReturnItem means an
     * exception anywhere, including a repository failure, is reported on the relay and then
     * becomes false rather than an error.
     */
    override fun subscribe(subscription: EventSubscription, shouldShowNotification: Boolean): Single<Boolean> {
        return when (subscription.subscriptionType) {
            // firstOrError takes one snapshot of the current subscription map. If the stream
            // completes without emitting, the resulting error becomes false below.
            EventSubscriptionType.FAVORITE -> eventSubscriptionRepository
                    .rxEventSubscriptionItems.firstOrError()
                    .flatMap { mapOfSubscriptions ->
                        val eventIdToSubscription = mapOfSubscriptions[subscription.eventId]
                        // A stored entry whose type isRemoteSubscription reports true must be
                        // cancelled remotely before it is replaced by a favorite. For example, an
                        // event stored as EVENT_RESULT is unsubscribed first.
                        if (eventIdToSubscription != null && eventIdToSubscription.subscriptionType.isRemoteSubscription()) {
                            subscriptionHandle.unsubscribeFromEvent(subscription.eventId)
                                    .map {
                                        // A failed remote unsubscribe is reported but does not
                                        // stop the flow. The local favorite is still written.
                                        if (!it.isOk) {
                                            // pass the error that has occurred during unsubscribing from the event
                                            rxSubscriptionErrorEvent.accept(ErrorData.fromResponse(it))
                                        }
                                        // regardless of any error we continue subscribing and processing to local storage
                                        true
                                    }
                        } else {
                            // No stored entry, or a non-remote one, needs no remote call.
                            Single.just(true)
                        }
                    }
                    .flatMap { shouldContinue ->
                        when (shouldContinue) {
                            // toSingle turns the repository's completion into true. An error there
                            // ends up as false through the outer handlers.
                            true -> eventSubscriptionRepository.addOrUpdateEventSubscription(subscription, shouldShowNotification).toSingle { true }
                            else -> {
                                // skip adding the subscription to local storage
                                Single.just(true)
                            }
                        }
                    }
            // Unlike FAVORITE, a failed remote unsubscribe here stops the local removal. The local
            // store then keeps the entry that still exists remotely.
            EventSubscriptionType.NO_FAVORITE -> eventSubscriptionRepository
                    .rxEventSubscriptionItems.firstOrError()
                    .flatMap { mapOfSubscriptions ->
                        val eventIdToSubscription = mapOfSubscriptions[subscription.eventId]
                        if (eventIdToSubscription != null && eventIdToSubscription.subscriptionType.isRemoteSubscription()) {
                            subscriptionHandle.unsubscribeFromEvent(subscription.eventId)
                                    .map {
                                        return@map when (it.isOk) {
                                            true -> true
                                            else -> {
                                                // pass the error that has occurred during unsubscription from the event
                                                rxSubscriptionErrorEvent.accept(ErrorData.fromResponse(it))
                                                // false is passed on as shouldContinue, so the
                                                // flatMap below skips removal and the caller gets
                                                // false.
                                                false
                                            }
                                        }
                                    }
                        } else {
                            Single.just(true)
                        }
                    }
                    .flatMap { shouldContinue ->
                        when (shouldContinue) {
                            // The subscription is wrapped in a one-element list for the
                            // repository's batch removal.
                            true -> eventSubscriptionRepository.removeEventSubscriptions(listOf(subscription), shouldShowNotification).toSingle { true }
                            else -> {
                                // skip removing subscription from local storage process as none of it has occurred due to error unsubscribing from previous subscription type
                                Single.just(false)
                            }
                        }
                    }
            else -> subscriptionHandle.subscribeToEvent(subscription.eventId, when (subscription.subscriptionType) {
                // Types not handled above are mapped to the SDK model. EVENT_RESULT and
                // EVENT_PROCESS map by name, and every other type falls to EVENT_START.
                EventSubscriptionType.EVENT_RESULT -> EventSubscriptionTypeModel.EVENT_RESULT
                EventSubscriptionType.EVENT_PROCESS -> EventSubscriptionTypeModel.EVENT_PROCESS
                else -> EventSubscriptionTypeModel.EVENT_START
            }).flatMap { response ->
                if (response.isOk) {
                    // The local record is written only after the remote side accepts the
                    // subscription.
                    eventSubscriptionRepository.addOrUpdateEventSubscription(subscription, shouldShowNotification).toSingle { true }
                } else {
                    // A rejected response is reported and nothing is stored, so the local map
                    // never shows a subscription the remote side refused.
                    rxSubscriptionErrorEvent.accept(ErrorData.fromResponse(response))
                    Single.just(false)
                }
            }
        }
                .doOnError { e -> rxSubscriptionErrorEvent.accept(ErrorData.fromException(e)) }
                .onErrorReturnItem(false)
    }

    /**
     * Removes only local records and makes no remote unsubscribe call. onErrorComplete hides
     * repository failures from the caller and sends nothing to the error relay.
     */
    override fun removeAll(items: List<EventSubscription>): Completable {
        return eventSubscriptionRepository.removeEventSubscriptions(items)
                .onErrorComplete()
    }

    /**
     * The repository Single is returned unchanged. Its errors reach subscribe's doOnError and
     * become false.
     */
    private fun retrieveEventInfo(eventId: Int): Single<Resource<LineupData>> {
        return eventRepository.getEvent(eventId)

    }

    /**
     * Wraps the use case calls for callers that only need side effects. Results are dropped, and
     * work is disposed when the scope clears its onClearDisposables.
     */
    inner class Interaction(private val scopesProvider: IScopesProvider) : IEventSubscriptionUC.Interaction {

        override fun subscribe(eventId: Int, lineType: LineType, subscriptionType: EventSubscriptionType) {
            // An empty subscribe() is enough here because the Single already maps errors to false.
            // Disposing the scope cancels a request that is still in flight.
            this@EventSubscriptionUC.subscribe(eventId, lineType, subscriptionType)
                    .subscribeOn(schedulersProvider.ioScheduler)
                    .subscribe()
                    .addTo(scopesProvider.onClearDisposables)
        }

        override fun subscribe(subscription: EventSubscription, shouldShowNotification: Boolean) {
            this@EventSubscriptionUC.subscribe(subscription, shouldShowNotification)
                    .subscribeOn(schedulersProvider.ioScheduler)
                    .subscribe()
                    .addTo(scopesProvider.onClearDisposables)
        }

        override fun removeAll(items: List<EventSubscription>) {
            // onErrorComplete in removeAll means this handlerless subscribe never gets an error.
            this@EventSubscriptionUC.removeAll(items)
                    .subscribeOn(schedulersProvider.ioScheduler)
                    .subscribe()
                    .addTo(scopesProvider.onClearDisposables)
        }

    }
}
