/*
 * Joins a coupon and its coupon items into one Pair, coupon first, so that one value can carry
 * both to the next step.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.sdk.bet.model.Coupon

import io.reactivex.functions.BiFunction

internal object BetUCInteractionPlaceBetClosure : BiFunction<Coupon, List<CouponItem>, Pair<Coupon, List<CouponItem>>> {
    override fun apply(coupon: Coupon, couponItems: List<CouponItem>) = coupon to couponItems
}
