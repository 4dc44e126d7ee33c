/*
 * Maps a legacy bet-history record to the view object for the bet list. mapOldBet assembles the VO
 * from private helpers that pick the status label, the status color and two stake blocks. The
 * money and bonus helpers share one full-refund test and then choose between positive, grey and
 * negative colors. The currency formatter renders every amount, and the date factory renders the
 * registration time.
 */
package com.solrerix.bets.impl.ui.mapper

import com.solrerix.bets.api.domain.data.BetHistory.BetHistoryOld
import com.solrerix.bets.api.domain.data.BetHistoryStatus
import com.solrerix.bets.impl.R
import com.solrerix.bets.impl.ui.widget.main.BetHistoryVO.BetHistoryOldVO
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.commons.vo.CouponAmountChangeState
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.operations.api.network.data.ComputationOperation
import javax.inject.Inject
import kotlin.math.abs

class BetHistoryOldToVOMapper @Inject constructor(
    private val currencyFormatter: ICurrencyFormatter,
    private val dateFormatFactory: IDateFormatFactory,
    private val appFeatures: IAppFeatures
) {

    fun mapOldBet(coupon: BetHistoryOld): BetHistoryOldVO =
        BetHistoryOldVO(
            id = "${coupon.couponId}_${coupon.id}_${coupon.operationId}",
            betId = coupon.couponId,
            betStatus = getBetStatus(coupon.betStatus),
            betStatusColor = getBetStatusColor(coupon.betStatus),
            monetaryAmountState = getMonetaryStakeState(coupon),
            bonusAmountState = getBonusStakeState(coupon),
            betIdVO = IStringVO.Callback { it.getString(R.string.profile_marker_number_format, coupon.couponId) },
            date = dateFormatFactory.dateMonth.format(coupon.registrationTimeMillis).asVO(),
            time = dateFormatFactory.dateTimeFullTimeOnly.format(coupon.registrationTimeMillis).asVO(),
            betType = (coupon.betTypeName ?: "").asVO(),
            isClickable = coupon.betType == ComputationOperation.BetType.ORDINARY,
            atomicOperations = coupon.atomicOperations
        )

    private fun getBetStatus(status: BetHistoryStatus): IStringVO = when (status) {
        // REGISTERED and SOLD switch to alternate wording when useBettingTermsV2 is on. The other
        // statuses have one label each.
        BetHistoryStatus.REGISTERED -> if (appFeatures.useBettingTermsV2) IStringVO.Resource(R.string.bets_bet_history_item_status_not_calculated_2) else IStringVO.Resource(R.string.bets_bet_history_item_status_not_calculated)
        BetHistoryStatus.WIN -> IStringVO.Resource(R.string.bets_bet_history_item_status_won)
        BetHistoryStatus.LOSE -> IStringVO.Resource(R.string.bets_bet_history_item_status_lost)
        BetHistoryStatus.RETURN -> IStringVO.Resource(R.string.bets_bet_history_item_status_returned)
        BetHistoryStatus.SOLD -> if (appFeatures.useBettingTermsV2) IStringVO.Resource(R.string.bets_bet_history_item_status_sold_2) else IStringVO.Resource(R.string.bets_bet_history_item_status_sold)
        BetHistoryStatus.ANNULED -> IStringVO.Resource(R.string.bets_bet_history_item_status_annuled)
    }

    /**
     * Registered, returned and annulled bets are grey. Only wins, losses and sales get accent
     * colors.
     */
    private fun getBetStatusColor(status: BetHistoryStatus): IColorVO = when (status) {
        BetHistoryStatus.REGISTERED -> IColorVO.Attribute(R.attr.color_grey_900_100)
        BetHistoryStatus.WIN -> IColorVO.Attribute(R.attr.color_accent_positive_100)
        BetHistoryStatus.LOSE -> IColorVO.Attribute(R.attr.color_accent_negative_100)
        BetHistoryStatus.RETURN -> IColorVO.Attribute(R.attr.color_grey_900_100)
        BetHistoryStatus.SOLD -> IColorVO.Attribute(R.attr.color_accent_key_100)
        BetHistoryStatus.ANNULED -> IColorVO.Attribute(R.attr.color_grey_900_100)
    }

    /**
     * Builds the real-money block. The absolute stake is always shown, while the second amount and
     * the color depend on the outcome.
     */
    private fun getMonetaryStakeState(coupon: BetHistoryOld): CouponAmountChangeState {
        var newAmount: IStringVO? = null
        val newColor: IColorVO
        // This is the full-refund case: the win equals the absolute stake on both accounts, for
        // example betSum -100, winSum 100 and zero bonus sums. A RETURN then gets only the key
        // color, and any other status shows the win in the positive color.
        if (coupon.winSum == abs(coupon.betSum) && coupon.bonusAccountWinSum == abs(coupon.bonusAccountBetSum)) {
            if (coupon.betStatus == BetHistoryStatus.RETURN) {
                newColor = IColorVO.Attribute(com.meldalor.operations.impl.R.attr.color_accent_key_100)
            } else {
                newAmount = IStringVO.Plain(currencyFormatter.format(coupon.winSum))
                newColor = IColorVO.Attribute(com.meldalor.operations.impl.R.attr.color_accent_positive_100)
            }
        } else if (coupon.winSum > 0.0) {
            newAmount = IStringVO.Plain(currencyFormatter.format(coupon.winSum))
            newColor = IColorVO.Attribute(com.meldalor.operations.impl.R.attr.color_accent_positive_100)
        } else if (BetHistoryStatus.REGISTERED == coupon.betStatus) {
            newColor = IColorVO.Attribute(com.meldalor.operations.impl.R.attr.color_grey_900_100)
        } else {
            newColor = IColorVO.Attribute(com.meldalor.operations.impl.R.attr.color_accent_negative_100)
        }

        // The fourth argument is true once the status is no longer REGISTERED. The last argument
        // is false here and true in the bonus block.
        return CouponAmountChangeState(
            abs(coupon.betSum).let(currencyFormatter::format).asVO(),
            newAmount,
            newColor,
            BetHistoryStatus.REGISTERED != coupon.betStatus,
            false,
            false,
            false
        )
    }

    /**
     * Returns null when the bonus stake is exactly 0.0, so coupons without a bonus stake get no
     * bonus block.
     */
    private fun getBonusStakeState(coupon: BetHistoryOld): CouponAmountChangeState? =
        coupon.bonusAccountBetSum
            .takeIf { it != 0.0 }
            ?.let { bonusAccountBetSum ->
                var amount: IStringVO? = null
                var color: IColorVO

                // This uses the same full-refund test as the money block, but here it always gives
                // the key color and no amount, whatever the status.
                if (coupon.winSum == abs(coupon.betSum) && coupon.bonusAccountWinSum == abs(coupon.bonusAccountBetSum)) {
                    color = IColorVO.Attribute(R.attr.color_accent_key_100)
                } else if (coupon.bonusAccountWinSum > 0.0) {
                    // The amount shown is the bonus-account win, not the real-money win.
                    amount = IStringVO.Plain(currencyFormatter.format(coupon.bonusAccountWinSum))
                    color = IColorVO.Attribute(R.attr.color_accent_positive_100)
                } else {
                    //for registered status should use color grey
                    color = if (BetHistoryStatus.REGISTERED == coupon.betStatus) {
                        IColorVO.Attribute(R.attr.color_grey_900_100)
                    } else {
                        IColorVO.Attribute(R.attr.color_accent_negative_100)
                    }
                }

                CouponAmountChangeState(
                    abs(bonusAccountBetSum).let(currencyFormatter::format).asVO(),
                    amount,
                    color,
                    BetHistoryStatus.REGISTERED != coupon.betStatus,
                    false,
                    false,
                    true
                )
            }
    
}
