/*
 * Contract for subscriptions after a bet is placed. It covers reporting the placed coupon, turning
 * event and coupon subscriptions on or off, clearing the remembered coupon, and a stream of the
 * resulting subscription state.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.subscription

import com.meldalor.betting2.domain.usecase.internal.data.SubscriptionData
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.sdk.bet.model.IncomingCoupon
import com.meldalor.subscription.domain.model.EventSubscriptionType
import io.reactivex.Completable
import io.reactivex.Observable

interface ISubscriptionProvider {
    fun notifyOnBetPlaced(coupon: IncomingCoupon, couponItems: List<CouponItem>): Completable
    fun subscribeToEvent(subscriptionType: EventSubscriptionType, shouldSubscribe: Boolean): Completable
    fun subscribeToCoupon(shouldSubscribe: Boolean): Completable
    fun resetState()

    val rxSubscriptionData: Observable<SubscriptionData>
}
