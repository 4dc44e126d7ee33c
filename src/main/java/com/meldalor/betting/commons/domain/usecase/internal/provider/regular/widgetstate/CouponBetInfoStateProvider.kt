/*
 * Combines the latest coupon state, bet type and optional express quote into a bet-info state,
 * re-emitting whenever any source emits once all three have emitted. The bet type decides the
 * quote. A single bet aggregates its one matching coupon item, an express bet prefers the supplied
 * quote and otherwise aggregates every item, and a system bet gets no quote.
 */
package com.meldalor.betting.commons.domain.usecase.internal.provider.regular.widgetstate

import com.meldalor.betting.api.domain.data.CouponBetInfoState
import com.meldalor.betting.api.domain.data.CouponState
import com.meldalor.betting.api.domain.usecase.internal.data.Quote
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.widgetstate.ICouponBetInfoStateProvider
import com.meldalor.betting.commons.domain.usecase.internal.BetUcUtil
import com.meldalor.coupon.api.domain.data.BetType
import com.gojuno.koptional.Optional

import io.reactivex.Observable
import io.reactivex.functions.Function3

internal class CouponBetInfoStateProvider(
    rxCouponState: Observable<CouponState>,
    rxBetType: Observable<out BetType>,
    rxExpressQuote: Observable<Optional<Quote>>
) : ICouponBetInfoStateProvider {

    override val rxCouponBetInfoState: Observable<CouponBetInfoState> =
        Observable.combineLatest(
            rxCouponState,
            rxBetType,
            rxExpressQuote,
            Function3 { couponState: CouponState, betType: BetType, expressQuoteOpt: Optional<Quote> ->
                createState(betType, couponState, expressQuoteOpt.toNullable())
            }
        )

    private fun createState(
        betType: BetType,
        couponState: CouponState,
        expressQuote: Quote?
    ): CouponBetInfoState {
        return when (betType) {
            is BetType.Single -> {
                // The single bet's couponItemId is matched against each item's compositeQuoteID.
                // If nothing matches, find gives null and the quote stays null instead of failing.
                val couponItemBundle =
                    couponState.couponItemBundles.find { it.couponItem.compositeQuoteID == betType.couponItemId }
                // Wrapping the one bundle in a list lets the same aggregate calculation used for
                // express bets serve a single item.
                val quote = couponItemBundle?.let { listOf(it) }?.let(BetUcUtil::calculateAggregateQuote)
                CouponBetInfoState(betType, true, quote)
            }

            is BetType.Express -> CouponBetInfoState(
                betType,
                true,
                expressQuote ?: BetUcUtil.calculateAggregateQuote(couponState.couponItemBundles)
            )

            is BetType.System -> CouponBetInfoState(
                betType,
                true,
                null
            )
        }
    }
}
