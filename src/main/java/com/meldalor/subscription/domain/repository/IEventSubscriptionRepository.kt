/*
 * Contract for event subscriptions: a reactive and a blocking count, a map by event id, a stream
 * of types to notify about, an availability flag and deferred writes.
 */
package com.meldalor.subscription.domain.repository

import com.meldalor.subscription.domain.model.EventSubscription
import com.meldalor.subscription.domain.model.EventSubscriptionType

import io.reactivex.Completable
import io.reactivex.Observable

interface IEventSubscriptionRepository {

    val rxSubscriptionsCount: Observable<Int>

    val subscriptionsCount: Int

    val rxEventSubscriptionItems: Observable<Map<Int, EventSubscription>>

    /**
     * Typed as Observable, so callers holding this interface can listen but cannot push values.
     */
    val rxEventSubscribeNotification: Observable<EventSubscriptionType>

    val rxIsFullSubscriptionAvailable: Observable<Boolean>

    /**
     * The default of no notification comes from this declaration, since overriding functions
     * cannot redeclare default arguments.
     */
    fun addOrUpdateEventSubscription(dto: EventSubscription, shouldShowNotification: Boolean = false): Completable

    fun removeEventSubscriptions(items: List<EventSubscription>, shouldShowNotification: Boolean = false): Completable
}
