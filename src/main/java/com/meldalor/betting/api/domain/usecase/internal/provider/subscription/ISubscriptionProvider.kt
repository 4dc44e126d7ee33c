/*
 * Declares how subscriptions to events and coupons are switched on or off, how a placed bet is
 * reported, and how subscription data is streamed. Every action returns a Completable, which
 * carries only completion or an error.
 */
package com.meldalor.betting.api.domain.usecase.internal.provider.subscription

import com.meldalor.betting.api.domain.usecase.internal.data.SubscriptionData
import com.meldalor.betting.api.network.data.IncomingCoupon
import com.meldalor.core.api.data.EventSubscriptionType
import com.meldalor.coupon.api.domain.data.CouponItem
import io.reactivex.Completable
import io.reactivex.Observable

interface ISubscriptionProvider {

    fun resetState()

    /**
     * Takes both the requested state and a blocked flag, so the decision on the pair is left to
     * the implementation.
     */
    fun subscribeToEvent(
        subscriptionType: EventSubscriptionType,
        shouldSubscribe: Boolean,
        isSubscriptionBlocked: Boolean
    ): Completable

    fun subscribeToCoupon(
        shouldSubscribe: Boolean,
        isSubscriptionBlocked: Boolean
    ): Completable

    fun notifyOnBetPlaced(
        coupon: IncomingCoupon,
        couponItems: List<CouponItem>
    ): Completable

    fun getRxSubscriptionData(): Observable<SubscriptionData>

}
