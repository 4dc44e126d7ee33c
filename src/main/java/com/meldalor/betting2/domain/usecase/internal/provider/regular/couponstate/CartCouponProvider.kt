/*
 * Builds the cart coupon from the latest accepted coupon items, stake data, bet type and
 * bet-change settings, and publishes each result to a replaying relay. Nothing reaches rxCoupon
 * until trackCouponChanges is subscribed, so a caller must keep that Completable subscribed for
 * the relay to follow its inputs.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate

import com.meldalor.betting2.domain.data.StakeData
import com.meldalor.betting2.domain.usecase.internal.BetUcUtil
import com.meldalor.core.util.extensions.combineLatest
import com.meldalor.coupon.domain.data.BetType
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.sdk.bet.model.Coupon
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

class CartCouponProvider(
    private val rxLastAcceptedCouponItems: Observable<List<CouponItem>>,
    private val rxStakeData: Observable<StakeData>,
    private val rxBetType: Observable<BetType>,
    private val rxBetChangeSettings: Observable<BetChangeSettings>
) : ICouponProvider {
    /**
     * BehaviorRelay keeps the last built coupon and hands it to each new subscriber; as a relay it
     * never terminates, so an error in the tracking chain is not passed to its observers.
     */
    override val rxCoupon: Relay<Coupon> = BehaviorRelay.create()

    override fun trackCouponChanges(): Completable {
        // combineLatest waits until all four sources have emitted at least once, then rebuilds on
        // any change. For example, a Single bet whose couponItemId is no longer among the items is
        // filtered out, and rxCoupon keeps its previous coupon. The Completable completes only
        // after all four sources complete.
        return Observables
            .combineLatest(
                rxLastAcceptedCouponItems,
                rxStakeData,
                rxBetType,
                rxBetChangeSettings
            )
            .filter { (couponItems, _, betType, _) ->
                // A single bet is only valid while its item is still in the coupon
                when (betType) {
                    is BetType.Single -> couponItems.map { it.compositeQuoteID }.contains(betType.couponItemId)
                    else -> true
                }
            }
            .map { (couponItems, stakeData, betType, betChangeSettings) ->
                BetUcUtil.createCoupon(
                    couponItems,
                    betType,
                    stakeData,
                    betChangeSettings
                )
            }
            .doOnNext { rxCoupon.accept(it) }
            .ignoreElements()
    }
}
