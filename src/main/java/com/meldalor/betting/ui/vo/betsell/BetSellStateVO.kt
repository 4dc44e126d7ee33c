/*
 * Turns a domain bet-sell status into a UI state value whose amounts are already formatted by the
 * given currency formatter. The sealed base class holds the marker and formatted amount that every
 * state shares, and some subclasses add raw amounts, a coupon kind or error data. fromDto unwraps
 * the optional status, picks the matching subclass for its type and wraps the result back into an
 * Optional, which is empty when the status is absent or of a kind the mapping does not handle.
 */
package com.meldalor.betting.ui.vo.betsell

import com.meldalor.betting.domain.controller.BetSellStatus
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.history.domain.model.CouponKind
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

/**
 * VO for sell status
 */
sealed class BetSellStateVO(
    open val marker: String,
    open val formattedAmount: String
) {
    /**
     * Keeps the raw amount next to its formatted text and carries the coupon kind, so both the
     * number and its display form stay available.
     */
    data class Confirm(
        override val marker: String,
        override val formattedAmount: String,
        val amount: Double,
        val couponKind: CouponKind
    ) : BetSellStateVO(marker, formattedAmount)

    /**
     * Carries only the shared marker and formatted amount.
     */
    data class Loading(
        override val marker: String,
        override val formattedAmount: String
    ) : BetSellStateVO(marker, formattedAmount)

    /**
     * fromDto builds this from the status price, formatted for display.
     */
    data class Success(
        override val marker: String,
        override val formattedAmount: String
    ) : BetSellStateVO(marker, formattedAmount)

    /**
     * State when sell operation finished but result is unknown
     */
    data class ResultUnknown(
        override val marker: String,
        override val formattedAmount: String
    ) : BetSellStateVO(marker, formattedAmount)

    /**
     * State when we get denial from bet sell request
     * @property amount Original sell amount
     * @property newAmount New amount suggested for sell operation
     * @property denialReason Reason code for denial
     * @property denialReasonText Text representation of denial reason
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
    ) : BetSellStateVO(marker, formattedAmount)

    /**
     * fromDto builds this from both the Failure and Error statuses, so the UI handles a single
     * failure state carrying the status error data.
     */
    data class Failure(
        override val marker: String,
        override val formattedAmount: String,
        val errorData: ErrorData
    ) : BetSellStateVO(marker, formattedAmount)

    companion object {
        /**
         * For Denied, amount and formattedAmount come from lastCouponSellAmount rather than a
         * status price, and newAmount comes from response.sum; for example, 10.0 with a sum of 8.5
         * gives amount 10.0 and newAmount 8.5, each also formatted.
         */
        fun fromDto(
            optSellStatus: Optional<out BetSellStatus>,
            currencyFormatter: CurrencyFormatter,
            lastCouponSellAmount : Double,
            couponKind: CouponKind
        ): Optional<BetSellStateVO> {
            // Turning the Optional into a nullable lets the when below match on subtypes directly,
            // with null falling to the else branch.
            val sellStatus: BetSellStatus? = optSellStatus.toNullable()
            // The else branch covers both null and any other status subtype, and toOptional turns
            // that null into an empty Optional.
            return when (sellStatus) {
                is BetSellStatus.Success ->
                    Success(
                        marker = sellStatus.marker.toString(),
                        formattedAmount = currencyFormatter.format(sellStatus.price)
                    )
                is BetSellStatus.ResultUnknown ->
                    ResultUnknown(
                        marker = sellStatus.marker.toString(),
                        formattedAmount = currencyFormatter.format(sellStatus.price)
                    )
                is BetSellStatus.Failure ->
                    Failure(
                        marker = sellStatus.marker.toString(),
                        formattedAmount = currencyFormatter.format(sellStatus.price),
                        errorData = sellStatus.errorData
                    )
                is BetSellStatus.Error ->
                    Failure(
                        marker = sellStatus.marker.toString(),
                        formattedAmount = currencyFormatter.format(sellStatus.price),
                        errorData = sellStatus.errorData
                    )
                is BetSellStatus.Denied ->
                    Denied(
                        marker = sellStatus.marker.toString(),
                        formattedAmount = currencyFormatter.format(lastCouponSellAmount),
                        amount = lastCouponSellAmount,
                        newAmount = sellStatus.response.sum,
                        formattedNewAmount = currencyFormatter.format(sellStatus.response.sum),
                        denialReason = sellStatus.response.denialReason,
                        denialReasonText = sellStatus.response.denialReasonText,
                        couponKind = couponKind
                    )
                else -> null
            }.toOptional()
        }
    }
}
