/*
 * Keeps event subscriptions in a Room database and publishes them as shared streams: a count, and
 * a map keyed by event id. Adds and removes are deferred Completables. When the caller asks for
 * it, a successful write also pushes a subscription type into a relay that notification code can
 * observe. A separate stream reports whether Google Play services are available, falling back to
 * false when the check throws.
 */
package com.meldalor.subscription.domain.repository

import android.content.Context

import androidx.room.Room

import com.meldalor.subscription.domain.db.event.EventSubscriptionDb
import com.meldalor.subscription.domain.db.event.EventSubscriptionEntity
import com.meldalor.subscription.domain.model.EventSubscription
import com.meldalor.subscription.domain.model.EventSubscriptionType
import com.meldalor.utils.isGooglePlayServicesAvailable
import com.jakewharton.rx.replayingShare
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Completable
import io.reactivex.Observable

class EventSubscriptionRepository(
        private val context: Context
) : IEventSubscriptionRepository {

    /**
     * fallbackToDestructiveMigration makes Room drop and recreate the tables when no migration
     * matches the schema version. Stored subscriptions are then lost instead of the app crashing.
     */
    private val dao = Room
            .databaseBuilder(context, EventSubscriptionDb::class.java, "event_subscription_db")
            .fallbackToDestructiveMigration()
            .build().eventSubscriptionDao()

    /**
     * Shared so all observers reuse one DAO query, with the latest count replayed to new
     * subscribers.
     */
    override val rxSubscriptionsCount: Observable<Int> =
        dao.rxAllEventSubscriptionsCount()
                .replayingShare()

    /**
     * This is a blocking query on every access, not a cached value. Room rejects such queries on
     * the main thread unless the database allows them.
     */
    override val subscriptionsCount: Int
            get() = dao.allEventSubscriptionsCount()

    /**
     * associate keeps the last item for a repeated eventId, so the map holds one subscription per
     * event.
     */
    override val rxEventSubscriptionItems: Observable<Map<Int, EventSubscription>> =
        dao.rxAllEventSubscriptions()
                .map { entityItems ->
                    entityItems.map {
                        // Field-for-field copy. toEntity below is its inverse and must change
                        // together with it.
                        EventSubscription(
                                eventId = it.eventId,
                                team1 = it.team1,
                                team2 = it.team2,
                                team1Id = it.team1Id,
                                team2Id = it.team2Id,
                                subscriptionType = it.subscriptionType,
                                tournamentTitle = it.tournamentTitle,
                                tournamentId = it.tournamentId,
                                disciplineId = it.disciplineId,
                                lineType = it.lineType
                        )
                    }
                            .associate { it.eventId to it }
                }
                .replayingShare()

    /**
     * PublishRelay delivers only to current subscribers and never terminates, so types pushed
     * before anyone subscribes are dropped.
     */
    override val rxEventSubscribeNotification: PublishRelay<EventSubscriptionType> = PublishRelay.create()

    /**
     * The getter builds a new Observable on each access, and the check runs once per subscription
     * on the subscribing thread. An exception from the check is emitted as false, not as an error.
     */
    override val rxIsFullSubscriptionAvailable: Observable<Boolean>
        get() = Observable.create { emitter ->
            try {
                val isGooglePlayServicesAvailable = context.isGooglePlayServicesAvailable()
                emitter.onNext(isGooglePlayServicesAvailable)
            }
            catch (exception: Exception) {
                emitter.onNext(false)
            }
        }

    override fun addOrUpdateEventSubscription(dto: EventSubscription, shouldShowNotification: Boolean): Completable {
        return Completable.fromAction {
            dao.addOrUpdateEventSubscription(dto.toEntity())
        }
                .doOnComplete {
                    if (shouldShowNotification)
                        rxEventSubscribeNotification.accept(dto.subscriptionType)
                }
    }

    override fun removeEventSubscriptions(items: List<EventSubscription>, shouldShowNotification: Boolean): Completable {
        return Completable.fromAction {
            dao.removeEventSubscription(
                    items.map { it.toEntity() }
            )
        }
                .doOnComplete {
                    if (shouldShowNotification)
                        // Every removal emits NO_FAVORITE, whatever the removed items' own types.
                        // For example, removing two EVENT_START subscriptions still yields a
                        // single NO_FAVORITE.
                        rxEventSubscribeNotification.accept(EventSubscriptionType.NO_FAVORITE)
                }
    }

    private fun EventSubscription.toEntity(): EventSubscriptionEntity {
        return EventSubscriptionEntity(
                eventId = this.eventId,
                team1 = this.team1,
                team2 = this.team2,
                team1Id = this.team1Id,
                team2Id = this.team2Id,
                subscriptionType = this.subscriptionType,
                tournamentTitle = this.tournamentTitle,
                tournamentId = this.tournamentId,
                disciplineId = this.disciplineId,
                lineType = this.lineType
        )
    }
}
