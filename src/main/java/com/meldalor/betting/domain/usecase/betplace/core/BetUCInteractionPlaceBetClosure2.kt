/*
 * Unpacks a coupon with its items and starts bet placement for them through the interaction,
 * taking the bonus bet from the coupon itself. The resulting Flowable of statuses is converted to
 * an Observable for the caller's chain.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import com.meldalor.betting.domain.controller.BetPlaceStatus
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.sdk.bet.model.Coupon

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class BetUCInteractionPlaceBetClosure2(
    private val interaction: BetUC.Interaction
) : Function<Pair<Coupon, List<CouponItem>>, Observable<BetPlaceStatus>> {
    override fun apply(couponWithItems: Pair<Coupon, List<CouponItem>>): Observable<BetPlaceStatus> {
        val (coupon, couponItems) = couponWithItems
        return interaction.createPlaceBetFlowable(
            coupon = coupon,
            couponItems = couponItems,
            bonusBet = interaction.extractBonusBetFromCoupon(coupon)
        )
            .toObservable()
    }
}
