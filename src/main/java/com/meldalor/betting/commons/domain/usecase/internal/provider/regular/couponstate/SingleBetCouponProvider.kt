/*
 * Assembles the single-bet Coupon from the latest accepted items, stake data and bet change
 * settings, and republishes it through rxCoupon. No coupon reaches the relay unless
 * trackCouponChanges is subscribed. Once all three sources have emitted, a change in any of them
 * rebuilds the coupon.
 */
package com.meldalor.betting.commons.domain.usecase.internal.provider.regular.couponstate

import com.meldalor.betting.api.domain.data.StakeData
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate.ICouponProvider
import com.meldalor.betting.api.network.data.Coupon
import com.meldalor.core.quotes.api.domain.BetChangeSettings
import com.meldalor.coupon.api.domain.data.BetType
import com.meldalor.coupon.api.domain.data.CouponItem
import com.meldalor.betting.commons.domain.usecase.internal.BetUcUtil
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function3

class SingleBetCouponProvider(
    private val rxUserAcceptedCouponItems: Observable<List<CouponItem>>,
    private val rxStakeData: Observable<StakeData>,
    private val rxBetChangeSettings: Observable<BetChangeSettings>
) : ICouponProvider {

    override val rxCoupon: Relay<Coupon> = BehaviorRelay.create()

    override fun trackCouponChanges(): Completable =
        Observable.combineLatest(
            rxUserAcceptedCouponItems,
            rxStakeData,
            rxBetChangeSettings,
            Function3<List<CouponItem>, StakeData, BetChangeSettings, Coupon> {
                    // The bet type targets the first incomplete item, or else the first item. For
                    // [A complete, B incomplete] it is Single of B's compositeQuoteID, and for [A,
                    // B] both complete it is Single of A's. An empty list passes a null type to
                    // createCoupon.
                    filteredAcceptedCouponItems: List<CouponItem>,
                    stakeData: StakeData,
                    betChangesSettings: BetChangeSettings ->
                BetUcUtil.createCoupon(
                    filteredAcceptedCouponItems,
                    (filteredAcceptedCouponItems
                        .firstOrNull { it.isIncomplete }
                        ?: filteredAcceptedCouponItems.firstOrNull())
                        ?.run { BetType.Single(compositeQuoteID) },
                    stakeData,
                    betChangesSettings
                )
            })
            .doOnNext(rxCoupon::accept)
            .ignoreElements()

}
