/*
 * Contract for event and coupon subscriptions. Requests go in through the subscribe and
 * unsubscribe methods. A single events stream carries Subscription, Unsubscription, coupon and
 * Error cases.
 */
package com.meldalor.data.controller.contract

import com.meldalor.data.wrapper.ErrorData

import io.reactivex.Observable

interface ISubscriptionController {

    val events: Observable<Event>

    /**
     * Events are keyed by an Int eventId, while coupons are keyed by a Long marker, so consumers
     * must match on the case to know which id applies.
     */
    sealed class Event {

        data class Subscription(val eventId: Int) : Event()

        data class Unsubscription(val eventId: Int) : Event()

        data class CoponSubscription(val marker: Long) : Event()

        data class CoponUnSubscription(val marker: Long) : Event()

        data class Error(val errorData: ErrorData) : Event()
    }

    fun subscribeToEvent(eventId: Int, resultOnly: Boolean)

    fun unsubscribeFromEvent(eventId: Int)

    fun subscribeToCoupon(marker: Long)

    fun unsubscribeFromCoupon(marker: Long)
}
