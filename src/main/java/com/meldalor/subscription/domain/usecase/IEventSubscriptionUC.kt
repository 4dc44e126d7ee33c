/*
 * Declares the event subscription contract as reactive streams of Int-keyed subscriptions,
 * subscribe notifications, full-subscription availability and errors, plus operations that return
 * Rx types. A separate Interaction, built by createInteraction from a scopes provider, offers the
 * same operations with no return value, so a caller of it can only see outcomes through the
 * streams.
 */
package com.meldalor.subscription.domain.usecase

import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.line.model.LineType
import com.meldalor.subscription.domain.model.EventSubscription
import com.meldalor.subscription.domain.model.EventSubscriptionType

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface IEventSubscriptionUC {

    val rxEventSubscriptions: Observable<Map<Int, EventSubscription>>
    val rxEventSubscribeNotification: Observable<EventSubscriptionType>

    val rxIsFullSubscriptionAvailable: Observable<Boolean>

    val rxSubscriptionErrorEvent: Observable<ErrorData>

    fun createInteraction(scopesProvider: IScopesProvider): Interaction

    fun subscribe(eventId: Int, lineType: LineType, subscriptionType: EventSubscriptionType): Single<Boolean>

    fun subscribe(subscription: EventSubscription, shouldShowNotification: Boolean = false): Single<Boolean>

    fun removeAll(items: List<EventSubscription>): Completable

    /**
     * Mirrors the three Rx operations above, but each call returns Unit.
     */
    interface Interaction {
        fun subscribe(eventId: Int, lineType: LineType, subscriptionType: EventSubscriptionType)
        fun subscribe(subscription: EventSubscription, shouldShowNotification: Boolean = false)
        fun removeAll(items: List<EventSubscription>)
    }
}
