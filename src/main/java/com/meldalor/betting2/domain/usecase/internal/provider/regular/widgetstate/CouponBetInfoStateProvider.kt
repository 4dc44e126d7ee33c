/*
 * Combines coupon item bundles and the bet type into a CouponBetInfoState, recomputed whenever
 * either source emits once both have emitted. Single bets get the aggregate quote of their one
 * matching item, Express bets get the aggregate quote of every bundle, and System bets get no
 * quote; all three set the flag to true. Any other BetType subtype throws
 * NoWhenBranchMatchedException.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.widgetstate

import com.meldalor.betting2.domain.data.CouponBetInfoState
import com.meldalor.betting2.domain.usecase.internal.BetUcUtil
import com.meldalor.coupon.domain.data.BetType
import com.meldalor.coupon.domain.data.CouponItemBundle
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import kotlin.NoWhenBranchMatchedException

class CouponBetInfoStateProvider(
    rxCouponItemBundles: Observable<List<CouponItemBundle>>,
    rxBetType: Observable<out BetType>
) : ICouponBetInfoStateProvider {

    override val rxCouponBetInfoState = Observables.combineLatest(
        rxCouponItemBundles,
        rxBetType
    ) { couponItems, betType -> createState(betType, couponItems) }

    private fun createState(betType: BetType, couponItems: List<CouponItemBundle>): CouponBetInfoState {
        return when (betType) {
            is BetType.Single -> {
                // The match is made on compositeQuoteID against the bet's couponItemId; if several
                // bundles match, only the first is used.
                val couponItemByID = couponItems.firstOrNull { it.couponItem.compositeQuoteID == betType.couponItemId }
                // no quote when the item is not among the bundles
                val quote = couponItemByID?.let { BetUcUtil.calculateAggregateQuote(listOf(it)) }
                CouponBetInfoState(betType, true, quote)
            }
            BetType.Express -> {
                CouponBetInfoState(betType, true, BetUcUtil.calculateAggregateQuote(couponItems))
            }
            is BetType.System -> {
                CouponBetInfoState(betType, true, null)
            }
            else -> { throw NoWhenBranchMatchedException() }
        }
    }
}
