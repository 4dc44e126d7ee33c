/*
 * Derives a coupon's sale status from optional sell conditions and two flags, giving one of four
 * states. Only the sellable and selling states carry the price, both as the raw amount and as text
 * from the given currency formatter.
 */
package com.meldalor.history.api.domain.model

import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.quotes.api.domain.BetSellChangeOption
import com.meldalor.coupon.commons.network.query.CalculateConditionsResponse

sealed class CouponSaleState {
    object NotSellable : CouponSaleState()
    data class Sellable(
        val formattedAmount: String,
        val couponSellChange: BetSellChangeOption,
        val amount: Double
    ) : CouponSaleState()
    data class Selling(
        val formattedAmount: String,
        val amount: Double
    ) : CouponSaleState()
    object SellingTemporaryBlocked : CouponSaleState()

    companion object {
        /**
         * Checks run in a fixed order. Missing conditions or a user ban come before everything
         * else, and a temporary block comes before the selling flag, so a blocked coupon that is
         * being sold still reports SellingTemporaryBlocked.
         */
        fun fromSellConditions(
            conditions: CalculateConditionsResponse.Condition?,
            betSellChange: BetSellChangeOption,
            currencyFormatter: ICurrencyFormatter,
            isSelling: Boolean,
            isForbiddenToUser: Boolean,
        ): CouponSaleState = when {
            conditions == null || isForbiddenToUser -> NotSellable
            conditions.isSellable -> when {
                conditions.isTemporarilyBlocked -> SellingTemporaryBlocked
                // Example: sellable, unblocked conditions with price 12.5 and isSelling false fall
                // through to Sellable, with amount 12.5 and the formatter's text for 12.5.
                isSelling -> Selling(
                    formattedAmount = currencyFormatter.format(conditions.price),
                    amount = conditions.price
                )
                else -> Sellable(
                    formattedAmount = currencyFormatter.format(conditions.price),
                    couponSellChange = betSellChange,
                    amount = conditions.price
                )
            }
            else -> NotSellable
        }
    }
}
