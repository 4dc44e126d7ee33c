/*
 * Decides whether and how a coupon can be sold, based on the server's sell conditions, a user
 * restriction flag and an in-progress flag. The companion factory is the single place where this
 * decision is made. Sellable and Selling both carry the raw price and its formatted text.
 */
package com.meldalor.history.domain.model

import com.meldalor.betting.domain.data.betsell.BetSellChangeOption
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.sdk.features.coupon_sell.response.CalculateConditionsResponse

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
        fun fromSellConditions(
            conditions: CalculateConditionsResponse.Condition?,
            betSellChange: BetSellChangeOption,
            currencyFormatter: CurrencyFormatter,
            isSelling: Boolean,
            isForbiddenToUser: Boolean
        ): CouponSaleState {
            // Missing conditions or a forbidden user take priority over every other flag, so the
            // result is NotSellable even while a sale is in progress.
            return if (conditions == null || isForbiddenToUser) {
                NotSellable
            } else if (conditions.isSellable) {
                // A temporary block is checked before isSelling, so a blocked coupon reports
                // SellingTemporaryBlocked even in the middle of a sale.
                if (conditions.isTemporarilyBlocked) {
                    SellingTemporaryBlocked
                } else if (isSelling) {
                    Selling(
                        formattedAmount = currencyFormatter.format(conditions.price),
                        amount = conditions.price
                    )
                } else {
                    Sellable(
                        formattedAmount = currencyFormatter.format(conditions.price),
                        couponSellChange = betSellChange,
                        amount = conditions.price
                    )
                }
            } else {
                NotSellable
            }
        }
    }
}
