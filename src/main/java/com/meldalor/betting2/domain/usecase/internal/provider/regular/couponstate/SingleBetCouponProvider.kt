/*
 * Builds single-bet coupons by combining the latest accepted items, stake data and bet change
 * settings through BetUcUtil.createCoupon, then pushing each coupon into a relay. Nothing is
 * produced until all three inputs have emitted and trackCouponChanges is subscribed.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate

import com.meldalor.betting2.domain.data.StakeData
import com.meldalor.betting2.domain.usecase.internal.BetUcUtil
import com.meldalor.coupon.domain.data.BetType
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.sdk.bet.model.Coupon
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

class SingleBetCouponProvider(
    private val rxUserAcceptedCouponItems: Observable<List<CouponItem>>,
    private val rxStakeData: Observable<StakeData>,
    private val rxBetChangeSettings: Observable<BetChangeSettings>
) : ICouponProvider {

    /**
     * Replays the last coupon to new subscribers and stays empty until the first combination.
     */
    override val rxCoupon: Relay<Coupon> = BehaviorRelay.create()

    /**
     * The bet type is a Single on the first item's quote ID, so an empty item list passes a null
     * bet type.
     */
    override fun trackCouponChanges(): Completable = Observables.combineLatest(
        rxUserAcceptedCouponItems,
        rxStakeData,
        rxBetChangeSettings
    ) { items, stakeData, betChangeSettings ->

        BetUcUtil.createCoupon(
            couponItems = items,
            betType = items.firstOrNull()?.let { BetType.Single(it.compositeQuoteID) },
            stakeData = stakeData,
            betChangeSettings = betChangeSettings
        )
    }.doOnNext(rxCoupon::accept)
        .ignoreElements()
}
