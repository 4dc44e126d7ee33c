/*
 * Repository for event subscriptions, turning Room rows into EventSubscription maps keyed by
 * eventId and converting back on writes. Live streams come from Room queries shared with
 * replayingShare. Writes are deferred Completables that, once they succeed, can push a
 * subscription type onto a relay for notification listeners. An extra check reports whether mobile
 * push services are available.
 */
package com.meldalor.subscription.commons.domain.repository

import android.content.Context

import androidx.room.Room

import com.solrerix.ui.core.common.ext.isMobileServicesAvailable
import com.meldalor.core.api.data.EventSubscriptionType
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.subscription.api.domain.data.EventSubscription
import com.meldalor.subscription.api.domain.repository.IEventSubscriptionRepository
import com.meldalor.subscription.commons.domain.db.event.EventSubscriptionDb
import com.meldalor.subscription.commons.domain.db.event.EventSubscriptionDao
import com.meldalor.subscription.commons.domain.db.event.EventSubscriptionEntity
import com.jakewharton.rx.replayingShare
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Completable
import io.reactivex.Observable

import javax.inject.Inject

class EventSubscriptionRepository @Inject constructor(
    private val context: Context,
    private val appFeatures: IAppFeatures
) : IEventSubscriptionRepository {

    /**
     * On a schema version change without a migration, Room drops and recreates the table, so
     * stored subscriptions are lost.
     */
    private val dao: EventSubscriptionDao = Room.databaseBuilder(
        context,
        EventSubscriptionDb::class.java,
        EventSubscriptionDb.DB_NAME
    )
        .fallbackToDestructiveMigration()
        .build().eventSubscriptionDao()

    override val rxSubscriptionsCount: Observable<Int> =
        dao.rxAllEventSubscriptionsCount().replayingShare()

    /**
     * associate keeps the last entity per key, but eventId is the primary key, so keys are already
     * unique.
     */
    override val rxEventSubscriptionItems: Observable<Map<Int, EventSubscription>> =
        dao.rxAllEventSubscriptions()
            .map { entityItems ->
                entityItems.associate { eventSub ->
                    eventSub.eventId to EventSubscription(
                        eventSub.eventId,
                        eventSub.team1,
                        eventSub.team2,
                        eventSub.team1Id,
                        eventSub.team2Id,
                        eventSub.subscriptionType,
                        eventSub.tournamentTitle,
                        eventSub.tournamentId,
                        eventSub.disciplineId,
                        eventSub.lineType
                    )
                }
            }
            .replayingShare()

    /**
     * A PublishRelay has no replay, so only subscribers present at accept time receive a value.
     */
    override val rxEventSubscribeNotification: PublishRelay<EventSubscriptionType> =
        PublishRelay.create()

    /**
     * A blocking query on each access, unlike rxSubscriptionsCount.
     */
    override val subscriptionsCount get() = dao.allEventSubscriptionsCount()

    /**
     * Each access builds a new Observable that emits a single value per subscriber. Any exception
     * from the availability check is reported as false.
     */
    override val rxIsFullSubscriptionAvailable: Observable<Boolean>
        get() = Observable.create<Boolean> {
            try {
                it.onNext(context.isMobileServicesAvailable(appFeatures.hmsPushEnabled.isEnabled))
            } catch (e: Exception) {
                it.onNext(false)
            }
        }

    /**
     * doOnComplete runs only after the insert succeeded, so a failed write sends no notification.
     */
    override fun addOrUpdateEventSubscription(
        dto: EventSubscription,
        shouldShowNotification: Boolean
    ): Completable = Completable.fromAction {
        dao.addOrUpdateEventSubscription(dto.toEntity())
    }.doOnComplete {
        if (shouldShowNotification) {
            rxEventSubscribeNotification.accept(dto.subscriptionType)
        }
    }

    /**
     * NO_FAVORITE is emitted after any completed removal, even one that matched zero rows.
     */
    override fun removeEventSubscriptions(
        items: List<EventSubscription>,
        shouldShowNotification: Boolean
    ): Completable = Completable.fromAction {
        dao.removeEventSubscription(items.map { it.toEntity() })
    }.doOnComplete {
        if (shouldShowNotification) {
            rxEventSubscribeNotification.accept(EventSubscriptionType.NO_FAVORITE)
        }
    }

    /**
     * Field-for-field copy into the Room row, the reverse of the mapping in
     * rxEventSubscriptionItems.
     */
    private fun EventSubscription.toEntity(): EventSubscriptionEntity {
        return EventSubscriptionEntity(
            eventId = eventId,
            team1 = team1,
            team2 = team2,
            team1Id = team1Id,
            team2Id = team2Id,
            subscriptionType = subscriptionType,
            tournamentTitle = tournamentTitle,
            tournamentId = tournamentId,
            disciplineId = disciplineId,
            lineType = lineType
        )
    }
}
