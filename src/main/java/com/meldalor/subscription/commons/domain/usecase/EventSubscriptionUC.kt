/*
 * Subscribes a user to an event's notifications or favourites, and keeps a remote subscription
 * data source and a local subscription repository in step. Failures are published on a shared
 * error relay, while the returned streams only emit false. Subscribing by event id first loads the
 * event's lineup data, builds an EventSubscription from it, and hands that to the
 * subscription-based overload. That overload branches on the type: FAVORITE and NO_FAVORITE read
 * the current subscription map once and cancel any remote subscription before changing local
 * state, while other types register remotely first and store locally only on success. Interaction
 * runs these calls fire-and-forget on the io scheduler and ties each disposable to the caller's
 * scope.
 */
package com.meldalor.subscription.commons.domain.usecase

import com.solrerix.domain.event.model.LineupData
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.EventSubscriptionType
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.data.Resource
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.domain.datasource.INotificationPermissionDataSource
import com.meldalor.core.session.api.ext.extractErrorData
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.event.api.domain.repository.IEventRepositoryRx
import com.meldalor.subscription.api.domain.data.EventSubscription
import com.meldalor.subscription.api.domain.repository.IEventSubscriptionRepository
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC
import com.meldalor.subscription.api.network.ISubscriptionDataSource
import com.meldalor.subscription.api.network.data.EventSubscriptionTypeModel
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class EventSubscriptionUC @Inject constructor(
    private val schedulersProvider: ISchedulerProvider,
    private val subscriptionDataSource: ISubscriptionDataSource,
    private val notificationPermissionDataSource: INotificationPermissionDataSource,
    private val eventSubscriptionRepository: IEventSubscriptionRepository,
    private val eventRepository: IEventRepositoryRx,
) : IEventSubscriptionUC {

    /**
     * Single sink for errors from both subscribe overloads, whether a non-success response or a
     * thrown exception; the Single results carry only false, so callers must observe this relay to
     * learn why.
     */
    override val rxSubscriptionErrorEvent: PublishRelay<IErrorData> = PublishRelay.create()

    /**
     * Each call builds a new Interaction bound to the given scope; the use case keeps no reference
     * to it.
     */
    override fun createInteraction(scopesProvider: IScopesProvider): Interaction {
        return Interaction(scopesProvider)
    }

    /**
     * This getter and the next two pass straight through to the repository streams and are read
     * again on every access.
     */
    override val rxIsFullSubscriptionAvailable: Observable<Boolean>
        get() = eventSubscriptionRepository.rxIsFullSubscriptionAvailable

    override val rxEventSubscriptions: Observable<Map<Int, EventSubscription>>
        get() = eventSubscriptionRepository.rxEventSubscriptionItems

    override val rxEventSubscribeNotification: Observable<EventSubscriptionType>
        get() = eventSubscriptionRepository.rxEventSubscribeNotification

    /**
     * If loading the event yields anything other than Resource.Success, the result is false and
     * nothing is published; exceptions from loading or subscribing are published to the relay and
     * turned into false.
     */
    override fun subscribe(eventId: Int, lineType: LineType, subscriptionType: EventSubscriptionType): Single<Boolean> {
        return retrieveEventInfo(eventId)
            .map {
                // Team names, team ids and tournament data all come from mainEvent of the loaded
                // lineup.
                if (it is Resource.Success) {
                    Some(
                        EventSubscription(
                            eventId,
                            it.data.mainEvent.team1Name,
                            it.data.mainEvent.team2Name,
                            it.data.mainEvent.team1Id,
                            it.data.mainEvent.team2Id,
                            subscriptionType,
                            it.data.mainEvent.tournamentInfo.tournamentName,
                            it.data.mainEvent.tournamentInfo.tournamentId,
                            it.data.mainEvent.tournamentInfo.disciplineId,
                            lineType,
                        )
                    )
                } else {
                    None
                }
            }
            .flatMap {
                when (it) {
                    is Some -> subscribe(it.value)
                    is None -> Single.just(false)
                }
            }
            .doOnError { e -> rxSubscriptionErrorEvent.accept(ErrorData.fromException(e)) }
            .onErrorReturnItem(false)
    }

    /**
     * Besides errors reported inside the branches, any exception is published and mapped to false.
     * This includes firstOrError failing when the repository stream completes without emitting.
     */
    override fun subscribe(subscription: EventSubscription, shouldShowNotification: Boolean): Single<Boolean> {
        val eventId = subscription.eventId
        val subscriptionType = subscription.subscriptionType

        return when (subscriptionType) {
            EventSubscriptionType.FAVORITE -> {
                eventSubscriptionRepository.rxEventSubscriptionItems
                    .firstOrError()
                    .flatMap {
                        // The network is only called when an entry already exists for this event
                        // and its type reports a remote subscription; a missing entry or a
                        // local-only type skips straight to local storage.
                        val shouldUnsubscribe = it[eventId]?.subscriptionType?.isRemoteSubscription() == true
                        val shouldSubscribeLocallyWrapper = if (shouldUnsubscribe) {
                            // For FAVORITE, a failed remote unsubscribe is reported but still maps
                            // to true, so the favourite is stored locally regardless.
                            subscriptionDataSource.unsubscribeFromEvent(eventId)
                                .map {
                                    if (!it.isSuccess()) {
                                        rxSubscriptionErrorEvent.accept(it.extractErrorData())
                                    }
                                    true
                                }
                        } else {
                            Single.just(true)
                        }

                        // Adds or replaces the local record and always emits true once the
                        // repository completes.
                        shouldSubscribeLocallyWrapper.flatMap {
                            if (it) {
                                eventSubscriptionRepository
                                    .addOrUpdateEventSubscription(subscription, shouldShowNotification)
                                    .toSingle { true }
                            } else {
                                Single.just(true)
                            }
                        }
                    }
            }
            // Same existence check as FAVORITE, but here the remote outcome gates the local
            // change.
            EventSubscriptionType.NO_FAVORITE -> {
                eventSubscriptionRepository.rxEventSubscriptionItems.firstOrError()
                    .flatMap {
                        val shouldUnsubscribe = it[eventId]?.subscriptionType?.isRemoteSubscription() == true
                        val shouldRemoveLocalSubscriptionWrapper = if (shouldUnsubscribe) {
                            subscriptionDataSource.unsubscribeFromEvent(eventId)
                                .map {
                                    // A failed unsubscribe yields false, which skips local removal
                                    // so the stored record keeps matching the server-side
                                    // subscription.
                                    if (it.isSuccess()) true
                                    else {
                                        rxSubscriptionErrorEvent.accept(it.extractErrorData())
                                        false
                                    }
                                }
                        } else {
                            Single.just(true)
                        }

                        shouldRemoveLocalSubscriptionWrapper.flatMap {
                            if (it) {
                                // Removes using the subscription passed in, not the entry read
                                // from the map.
                                eventSubscriptionRepository.removeEventSubscriptions(
                                    listOf(subscription),
                                    shouldShowNotification
                                ).toSingle { true }
                            } else {
                                Single.just(false)
                            }
                        }
                    }
            }
            else -> {
                // Remaining types register remotely first. EVENT_RESULT and EVENT_PROCESS map to
                // their own models and every other type maps to EVENT_START.
                subscriptionDataSource.subscribeToEvent(
                    eventId,
                    when (subscriptionType) {
                        EventSubscriptionType.EVENT_RESULT -> EventSubscriptionTypeModel.EVENT_RESULT
                        EventSubscriptionType.EVENT_PROCESS -> EventSubscriptionTypeModel.EVENT_PROCESS
                        else -> EventSubscriptionTypeModel.EVENT_START
                    }
                ).flatMap {
                    // The local record is written only after the server confirms; a non-success
                    // response is published and yields false with no local change.
                    if (it.isSuccess()) {
                        eventSubscriptionRepository
                            .addOrUpdateEventSubscription(subscription, shouldShowNotification)
                            .toSingle { true }
                    } else {
                        rxSubscriptionErrorEvent.accept(it.extractErrorData())
                        Single.just(false)
                    }
                }
            }
        }
        .doOnError { e -> rxSubscriptionErrorEvent.accept(ErrorData.fromException(e)) }
        .onErrorReturnItem(false)
    }

    /**
     * Unlike subscribe, removal errors are swallowed by onErrorComplete and never reach the error
     * relay.
     */
    override fun removeAll(items: List<EventSubscription>): Completable {
        return eventSubscriptionRepository
            .removeEventSubscriptions(items)
            .onErrorComplete()
    }

    private fun retrieveEventInfo(eventId: Int): Single<Resource<LineupData>> {
        return eventRepository.getEvent(eventId)
    }

    /**
     * Inner class so it can call the outer overloads and use the outer scheduler provider.
     */
    inner class Interaction(
        private val scopesProvider: IScopesProvider,
    ) : IEventSubscriptionUC.Interaction {

        /**
         * Runs on the io scheduler with no result handler, so the outcome is only visible through
         * the error relay and the repository streams. Clearing the scope's onClearDisposables
         * disposes work still pending.
         */
        override fun subscribe(eventId: Int, lineType: LineType, subscriptionType: EventSubscriptionType) {
            this@EventSubscriptionUC.subscribe(eventId, lineType, subscriptionType)
                .subscribeOn(schedulersProvider.ioScheduler)
                .subscribe()
                .addTo(scopesProvider.onClearDisposables)
        }

        /**
         * Named arguments select the EventSubscription overload; the same scheduling and
         * scope-bound disposal apply.
         */
        override fun subscribe(subscription: EventSubscription, shouldShowNotification: Boolean) {
            this@EventSubscriptionUC.subscribe(
                subscription = subscription,
                shouldShowNotification = shouldShowNotification,
            )
                .subscribeOn(schedulersProvider.ioScheduler)
                .subscribe()
                .addTo(scopesProvider.onClearDisposables)
        }

        /**
         * Any removal failure is already completed silently, so this subscription never errors.
         */
        override fun removeAll(items: List<EventSubscription>) {
            this@EventSubscriptionUC.removeAll(items)
                .subscribeOn(schedulersProvider.ioScheduler)
                .subscribe()
                .addTo(scopesProvider.onClearDisposables)
        }
    }
}
