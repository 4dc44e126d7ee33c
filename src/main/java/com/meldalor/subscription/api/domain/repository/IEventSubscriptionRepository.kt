package com.meldalor.subscription.api.domain.repository

import com.meldalor.core.api.data.EventSubscriptionType
import com.meldalor.subscription.api.domain.data.EventSubscription
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Interface of providing data for managing event subscriptions
 */
interface IEventSubscriptionRepository {
    /**
     * Provides rx map of [EventSubscription]
     */
    val rxEventSubscriptionItems: Observable<Map<Int, EventSubscription>>

    /**
     * Provides current amount of [EventSubscription]
     */
    val subscriptionsCount: Int

    /**
     * Provides rx [Int] amount of [EventSubscription]
     */
    val rxSubscriptionsCount: Observable<Int>

    /**
     * Provides rx [Boolean] state that full subscription is available
     */
    val rxIsFullSubscriptionAvailable: Observable<Boolean>

    /**
     * Adds new or updates existing event subscription.
     */
    fun addOrUpdateEventSubscription(
        dto: EventSubscription,
        shouldShowNotification: Boolean = false
    ): Completable

    /**
     * Removes event subscriptions.
     */
    fun removeEventSubscriptions(
        items: List<EventSubscription>,
        shouldShowNotification: Boolean = false
    ): Completable

    /**
     * Provides rx [EventSubscriptionType] subscription notifications
     */
    val rxEventSubscribeNotification: Observable<EventSubscriptionType>
}
