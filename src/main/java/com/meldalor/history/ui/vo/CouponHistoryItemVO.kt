/*
 * Converts one ExtendedCouponInfo into a serializable view object for a coupon history row.
 * fromDTO maps each bet through CouponHistoryBetItem.fromDTO and multiplies their coefficients
 * into one value. It chooses a subscription state from the progress flag, the subscribed flag and
 * the coupon state. It computes a potential win only for registered coupons, and formats dates and
 * money with the injected formatters.
 */
package com.meldalor.history.ui.vo

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.util.bet.BetPotentialWinUtil
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.history.domain.model.CouponBetResult
import com.meldalor.history.domain.model.CouponHistoryBetItem
import com.meldalor.history.domain.model.CouponHistorySubscription
import com.meldalor.history.domain.model.CouponKind
import com.meldalor.history.domain.model.CouponSaleState
import com.meldalor.history.domain.model.CouponState
import com.meldalor.sdk.history.model.ExtendedCouponInfo
import com.meldalor.sdk.slip_info.model.BonusBetType
import com.solrerix.core.common.ext.asCoefficientString
import java.io.Serializable

data class CouponHistoryItemVO(
    val marker: String,
    val kind: CouponKind,
    val state: CouponState,
    val regTime: String,
    val sum: String,
    val outcome: Double,
    val outcomeFormatted: String?,
    val potentialWinFormatted: StringVO?,
    val system: Int,
    val bets: List<CouponHistoryBetItem>,
    val coefficient: String,
    val bonusBetId: String?,
    val bonusBetType: BonusBetType?,
    val couponSaleVO: CouponSaleState,
    val subscription: CouponHistorySubscription,
    val allCoefficientHasState: Boolean,
    val isExpanded: Boolean
) : Serializable, IViewObject {

    companion object {
        fun fromDTO(
            data: ExtendedCouponInfo,
            couponSaleVO: CouponSaleState,
            isSubscribed: Boolean,
            isSubscriptionInProgress: Boolean,
            dateFormatFactory: DateFormatFactory,
            currencyFormatter: CurrencyFormatter,
            isExpanded: Boolean
        ): CouponHistoryItemVO {
            // Becomes false as soon as any bet still has result "none"; with an empty bet list it
            // stays true.
            var allCoefficientHasState = true
            val bets = data.bets.mapTo(mutableListOf()) {
                if (it.result == "none") {
                    allCoefficientHasState = false
                }
                // The second argument marks the bet as settled, and the third tells it whether the
                // coupon holds more than one bet.
                CouponHistoryBetItem.fromDTO(
                        it,
                        it.result != "none",
                        data.bets.size > 1,
                        dateFormatFactory
                )
            }
            val kind = CouponKind.of(data.kind)

            // For a system coupon only won bets count towards the coefficient.
            val coefficient = bets
                .filterNot {
                    // Example: bets at 2.0 (won) and 3.0 (lost) give 2.0 for a system coupon and
                    // 6.0 otherwise. If nothing is left after filtering, the fold returns 1.0.
                    kind == CouponKind.SYSTEM && it.result != CouponBetResult.WIN
                }
                .map { it.coefficient }
                .fold(1.0) { acc: Double, f: Double -> acc * f }

            val couponState = CouponState.of(data.state)
            // The checks run in order, so an in-progress request overrides the coupon state. Of
            // the other cases, only a REGISTERED coupon can be Subscribed or NotSubscribed.
            val subscription = when {
                isSubscriptionInProgress -> CouponHistorySubscription.InProgress
                couponState == CouponState.REGISTERED -> {
                    if (isSubscribed) {
                        CouponHistorySubscription.Subscribed
                    } else {
                        CouponHistorySubscription.NotSubscribed
                    }
                }
                else -> CouponHistorySubscription.SubscriptionUnavailable
            }

            // This checks the raw state string rather than couponState. For any other state the
            // potential win is null, and so potentialWinFormatted is null too.
            val potentialWin = if (data.state == "register")
                BetPotentialWinUtil.getPotentialWin(
                    data.bets.map { it.factorValue },
                    data.sum,
                    data.system,
                    data.bonusBetType
                )
            else
                null

            return CouponHistoryItemVO(
                marker = data.marker,
                kind = kind,
                state = couponState,
                regTime = dateFormatFactory.getDateTimeWithSecondsWithoutYear().format(data.regTimeMillis),
                sum = currencyFormatter.format(data.sum),
                outcome = data.outcome ?: 0.0,
                outcomeFormatted = data.outcome?.let { currencyFormatter.format(it) },
                potentialWinFormatted = potentialWin?.format(currencyFormatter),
                system = data.system ?: 0,
                bets = bets,
                coefficient = coefficient.asCoefficientString(),
                bonusBetId = data.bonusBetId,
                bonusBetType = data.bonusBetType,
                couponSaleVO = couponSaleVO,
                subscription = subscription,
                allCoefficientHasState = allCoefficientHasState,
                isExpanded = isExpanded
            )
        }
    }
}
