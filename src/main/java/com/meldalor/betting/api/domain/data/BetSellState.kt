/*
 * Models the outcome of selling a coupon as a closed set of states, each carrying a marker and an
 * amount already formatted for display. The companion's fromDto maps a BetSellStatus into one of
 * these states, formatting amounts with the currency formatter it is given. It returns an empty
 * Optional for any status it does not map. fromDto never produces Confirm or Loading.
 */
package com.meldalor.betting.api.domain.data

import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.coupon.api.domain.data.CouponKind
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

/**
 * Every subclass overrides both properties, so code holding any state can read marker and
 * formattedAmount without checking its type.
 */
sealed class BetSellState(open val marker: String, open val formattedAmount: String) {

    data class Confirm(
        override val marker: String,
        override val formattedAmount: String,
        val amount: Double,
        val couponKind: CouponKind
    ) : BetSellState(marker, formattedAmount)

    data class Loading(override val marker: String, override val formattedAmount: String) :
        BetSellState(marker, formattedAmount)

    data class Success(override val marker: String, override val formattedAmount: String) :
        BetSellState(marker, formattedAmount)

    data class ResultUnknown(override val marker: String, override val formattedAmount: String) :
        BetSellState(marker, formattedAmount)

    /**
     * amount is the earlier sell amount the caller passed in, while newAmount and
     * formattedNewAmount come from the sum in the denial response.
     */
    data class Denied(
        override val marker: String,
        override val formattedAmount: String,
        val amount: Double,
        val newAmount: Double? = null,
        val formattedNewAmount: String? = null,
        val denialReason: Int,
        val denialReasonText: String?,
        val couponKind: CouponKind
    ) : BetSellState(marker, formattedAmount)

    /**
     * fromDto builds this for both the Failure and the Error status, so both reach callers in one
     * shape.
     */
    data class Failure(
        override val marker: String,
        override val formattedAmount: String,
        val errorData: IErrorData
    ) : BetSellState(marker, formattedAmount)

    companion object {
        /**
         * lastCouponSellAmount and couponKind are used only in the Denied branch; the other
         * branches take their amount from the status price.
         */
        fun fromDto(
            optSellStatus: Optional<out BetSellStatus>,
            currencyFormatter: ICurrencyFormatter,
            lastCouponSellAmount: Double,
            couponKind: CouponKind
        ): Optional<BetSellState> {
            // A null input falls through to else, so it also ends as an empty Optional.
            val sellStatus = optSellStatus.toNullable()
            // Each marker is turned into text with toString. In the Denied branch, a last amount
            // of 100.0 and a response sum of 80.0 give amount 100.0 and newAmount 80.0, each also
            // formatted.
            return when (sellStatus) {
                is BetSellStatus.Success -> Success(
                    sellStatus.marker.toString(), currencyFormatter.format(
                        sellStatus.price
                    )
                )
                is BetSellStatus.ResultUnknown -> ResultUnknown(
                    sellStatus.marker.toString(), currencyFormatter.format(
                        sellStatus.price
                    )
                )
                is BetSellStatus.Failure -> Failure(
                    sellStatus.marker.toString(), currencyFormatter.format(
                        sellStatus.price
                    ), sellStatus.errorData
                )
                is BetSellStatus.Error -> Failure(
                    sellStatus.marker.toString(), currencyFormatter.format(
                        sellStatus.price
                    ), sellStatus.errorData
                )
                is BetSellStatus.Denied -> Denied(
                    sellStatus.marker.toString(), currencyFormatter.format(
                        lastCouponSellAmount
                    ), lastCouponSellAmount, sellStatus.response.sum,
                    currencyFormatter.format(sellStatus.response.sum),
                    sellStatus.response.denialReason, sellStatus.response.denialReasonText,
                    couponKind
                )
                else -> null
            }.toOptional()
        }
    }
}
