package com.meldalor.subscription.api.domain.usecase

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.EventSubscriptionType
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.subscription.api.domain.data.EventSubscription
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Interface of providing operations
 * and delegating of managing with event subscriptions data
 */
interface IEventSubscriptionUC {
    /**
     * Provides rx map of [EventSubscription]
     */
    val rxEventSubscriptions: Observable<Map<Int, EventSubscription>>

    /**
     * Provides rx [Boolean] state that full subscription is available
     */
    val rxIsFullSubscriptionAvailable: Observable<Boolean>

    /**
     * Provides rx [EventSubscriptionType] subscription notifications
     */
    val rxEventSubscribeNotification: Observable<EventSubscriptionType>

    /**
     * Provides rx [IErrorData] state of error
     * occurred while subscribing or unsubscribing to an event
     */
    val rxSubscriptionErrorEvent: Observable<IErrorData>

    /**
     * Provides rx [Boolean] state of subscription
     * to the push notifications about the state of the event.
     */
    fun subscribe(
        subscription: EventSubscription,
        shouldShowNotification: Boolean = false
    ): Single<Boolean>

    /**
     * Provides rx [Boolean] state of subscription
     * to the push notifications about the state of the event.
     */
    fun subscribe(
        eventId: Int,
        lineType: LineType,
        subscriptionType: EventSubscriptionType
    ): Single<Boolean>

    /**
     * Unsubscribes from the push notifications
     * about the state of every passed in event.
     */
    fun removeAll(items: List<EventSubscription>): Completable

    /**
     * Provides connection to UC
     * to collect subscription/unsubscription actions
     */
    fun createInteraction(scopesProvider: IScopesProvider): Interaction

    /**
     * Interface of passing subscription actions
     * to the [IEventSubscriptionUC]
     */
    interface Interaction {
        /**
         * Publishes in [IEventSubscriptionUC]
         * to be executed the subscribing to push notifications about
         * the state of the passed in event.
         */
        fun subscribe(
            subscription: EventSubscription,
            shouldShowNotification: Boolean = false
        )

        /**
         * Publishes in [IEventSubscriptionUC]
         * to be executed the subscribing to push notifications about
         * the state of the passed in event.
         */
        fun subscribe(
            eventId: Int,
            lineType: LineType,
            subscriptionType: EventSubscriptionType
        )

        /**
         * Publishes in [IEventSubscriptionUC]
         * to be executed the unsubscribing from push notifications
         * about the state of every passed in event.
         */
        fun removeAll(items: List<EventSubscription>)
    }
}
