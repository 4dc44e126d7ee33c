/*
 * Converts a CouponInfo into the view object for one row of the bet history list. map first turns
 * the coupon's raw state into a BetHistoryStatus, and that status then picks the status label, the
 * amount colours and whether winnings are shown. Two optional amount rows are built: one for the
 * real-money share of the stake and one for the bonus-account share. Helper methods add the mode
 * label (single, express or system, marked for free bets) and the coefficient. The
 * useBettingTermsV2 feature flag swaps several labels to alternate wording, and no state is kept
 * between calls.
 */
package com.meldalor.tickets.commons.ui.delegate.internal

import com.solrerix.bets.api.domain.data.BetHistoryStatus
import com.solrerix.bets.impl.R
import com.solrerix.bets.impl.ui.widget.main.BetHistoryVO
import com.solrerix.core.common.ext.asCoefficient
import com.solrerix.domain.bonuses.model.FreeBetKind
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.commons.vo.CouponAmountChangeState
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.coupon.api.domain.data.CouponInfo
import com.meldalor.coupon.api.domain.data.CouponKind
import com.meldalor.history.api.domain.model.CouponState
import javax.inject.Inject
import kotlin.math.abs

class CouponInfoToBetHistoryVoMapper @Inject constructor(
    private val appFeatures: IAppFeatures,
    private val dateFormatFactory: IDateFormatFactory,
    private val currencyFormatter: ICurrencyFormatter,
) {
    /**
     * Builds the item from positional arguments, so their order must match the BetHistoryNewVO
     * constructor. The marker fills the first two slots, and both the date and the time text come
     * from the same regTimeMillis. isDraft only changes the last argument: a 16 dip size for
     * drafts and zero for others.
     */
    fun map(
        couponInfo: CouponInfo,
        isDraft: Boolean,
    ): BetHistoryVO.BetHistoryNewVO {
        // Computed first because the status label and both amount rows depend on it.
        val status = getBetStatus(couponInfo)
        val statusText = when (status) {
            // The when covers every status with no else branch, so adding a BetHistoryStatus value
            // fails compilation here until it gets a label.
            BetHistoryStatus.REGISTERED -> if (appFeatures.useBettingTermsV2) IStringVO.Resource(R.string.bets_bet_history_item_status_not_calculated_2)
            else IStringVO.Resource(R.string.bets_bet_history_item_status_not_calculated)
            BetHistoryStatus.WIN -> IStringVO.Resource(R.string.bets_bet_history_item_status_won)
            BetHistoryStatus.LOSE -> IStringVO.Resource(R.string.bets_bet_history_item_status_lost)
            BetHistoryStatus.RETURN -> IStringVO.Resource(R.string.bets_bet_history_item_status_returned)
            BetHistoryStatus.SOLD -> if (appFeatures.useBettingTermsV2) IStringVO.Resource(R.string.bets_bet_history_item_status_sold_2)
            else IStringVO.Resource(R.string.bets_bet_history_item_status_sold)
            BetHistoryStatus.ANNULED -> IStringVO.Resource(R.string.bets_bet_history_item_status_annuled)
        }
        return BetHistoryVO.BetHistoryNewVO(
            couponInfo.marker,
            couponInfo.marker,
            status,
            statusText,
            getMonetaryStakeState(couponInfo, status),
            getBonusStakeState(couponInfo, status),
            IStringVO.Callback { context ->
                context.getString(R.string.profile_marker_number_format, couponInfo.marker)
            },
            dateFormatFactory.dateMonth.format(couponInfo.regTimeMillis).asVO(),
            dateFormatFactory.dateTimeFullTimeOnly.format(couponInfo.regTimeMillis).asVO(),
            IStringVO.Resource(R.string.bets_bet_history_item_type_sport),
            getBetMode(couponInfo),
            getAverageBetCoeff(couponInfo),
            null,
            false,
            null,
            if (isDraft) ISizeVO.Dip(16) else ISizeVO.Zero,
        )
    }

    /**
     * Real-money row: the bonus-account share is subtracted from both the total stake and the
     * outcome, and a null outcome counts as 0. For example, sum 100 with bonusAccountSum 30 shows
     * a stake of 70, and outcome 250 with a null bonusAccountOutcome shows 250. Because of abs, a
     * negative difference is still displayed as positive. The row is left out only when both
     * differences are exactly zero, as when a stake and its result come wholly from the bonus
     * account.
     */
    private fun getMonetaryStakeState(couponInfo: CouponInfo, betStatus: BetHistoryStatus): CouponAmountChangeState? {
        val stakeAmountDiff = abs(couponInfo.sum - couponInfo.bonusAccountSum)
        val winAmountDiff = abs((couponInfo.outcome ?: .0) - (couponInfo.bonusAccountOutcome ?: .0))

        if (stakeAmountDiff == .0 && winAmountDiff == .0) return null

        return CouponAmountChangeState(
            sumFromFormatted = currencyFormatter.format(stakeAmountDiff).asVO(),
            sumToFormatted = when (betStatus) {
                // Winnings are shown only for WIN and SOLD. All other statuses show just the
                // stake.
                BetHistoryStatus.REGISTERED,
                BetHistoryStatus.LOSE,
                BetHistoryStatus.RETURN,
                BetHistoryStatus.ANNULED -> null
                BetHistoryStatus.WIN,
                BetHistoryStatus.SOLD -> currencyFormatter.format(winAmountDiff).asVO()
            },
            resultColor = when (betStatus) {
                // Grey is used for pending and neutral outcomes, the positive accent for WIN and
                // SOLD, and the negative accent for LOSE. getBonusStakeState repeats this mapping,
                // so the two must be changed together.
                BetHistoryStatus.REGISTERED -> IColorVO.Attribute(R.attr.color_grey_900_100)
                BetHistoryStatus.WIN -> IColorVO.Attribute(R.attr.color_accent_positive_100)
                BetHistoryStatus.LOSE -> IColorVO.Attribute(R.attr.color_accent_negative_100)
                BetHistoryStatus.RETURN -> IColorVO.Attribute(R.attr.color_grey_900_100)
                BetHistoryStatus.SOLD -> IColorVO.Attribute(R.attr.color_accent_positive_100)
                BetHistoryStatus.ANNULED -> IColorVO.Attribute(R.attr.color_grey_900_100)
            },
            isBonusFreeBet = betStatus != BetHistoryStatus.REGISTERED,
            isBonusAccount = false,
            isFinalResult = false,
            isBonusRiskFreeBet = false,
        )
    }

    /**
     * Bonus row: it exists only when bonusAccountSum is strictly positive, so zero or a negative
     * sum gives null and abs has no effect. Winnings shown are bonusAccountOutcome, or 0 when it
     * is null. isBonusAccount set to true is the only flag that differs from the real-money row.
     */
    private fun getBonusStakeState(couponInfo: CouponInfo, betStatus: BetHistoryStatus): CouponAmountChangeState? {
        val sum = couponInfo.bonusAccountSum
        val hasBonus = sum > 0

        return if (hasBonus) {
            CouponAmountChangeState(
                sumFromFormatted = currencyFormatter.format(abs(sum)).asVO(),
                sumToFormatted = when (betStatus) {
                    BetHistoryStatus.REGISTERED,
                    BetHistoryStatus.LOSE,
                    BetHistoryStatus.RETURN,
                    BetHistoryStatus.ANNULED -> null
                    BetHistoryStatus.WIN,
                    BetHistoryStatus.SOLD -> currencyFormatter.format(couponInfo.bonusAccountOutcome ?: .0).asVO()
                },
                resultColor = when (betStatus) {
                    BetHistoryStatus.REGISTERED -> IColorVO.Attribute(R.attr.color_grey_900_100)
                    BetHistoryStatus.WIN -> IColorVO.Attribute(R.attr.color_accent_positive_100)
                    BetHistoryStatus.LOSE -> IColorVO.Attribute(R.attr.color_accent_negative_100)
                    BetHistoryStatus.RETURN -> IColorVO.Attribute(R.attr.color_grey_900_100)
                    BetHistoryStatus.SOLD -> IColorVO.Attribute(R.attr.color_accent_positive_100)
                    BetHistoryStatus.ANNULED -> IColorVO.Attribute(R.attr.color_grey_900_100)
                },
                isBonusFreeBet = betStatus != BetHistoryStatus.REGISTERED,
                isBonusAccount = true,
                isFinalResult = false,
                isBonusRiskFreeBet = false,
            )
        } else null
    }

    /**
     * A missing or unrecognised state falls through to REGISTERED, so such a coupon appears as not
     * yet settled. UNREGISTERED and CANCELLED both become ANNULED.
     */
    private fun getBetStatus(couponInfo: CouponInfo): BetHistoryStatus = when (CouponState.fromValueOrNull(couponInfo.state)) {
        CouponState.REGISTERED -> BetHistoryStatus.REGISTERED
        CouponState.UNREGISTERED -> BetHistoryStatus.ANNULED
        CouponState.WON -> BetHistoryStatus.WIN
        CouponState.LOST -> BetHistoryStatus.LOSE
        CouponState.CANCELLED -> BetHistoryStatus.ANNULED
        CouponState.RETURNED -> BetHistoryStatus.RETURN
        CouponState.SOLD -> BetHistoryStatus.SOLD
        null -> BetHistoryStatus.REGISTERED
    }

    /**
     * A coefficient is shown only for SINGLE and EXPRESS coupons. SYSTEM coupons, a missing kind
     * and any originalK of zero or below give null, so no coefficient is displayed.
     */
    private fun getAverageBetCoeff(couponInfo: CouponInfo): IStringVO? {
        // TODO общую ли коэфициент нужно отображать?
        val coeff = when (couponInfo.couponKind) {
            CouponKind.SINGLE,
            CouponKind.EXPRESS -> couponInfo.originalK
            CouponKind.SYSTEM -> null
            null -> null
        }
        return coeff?.takeIf { it > 0 }?.asCoefficient()?.toString()?.asVO()
    }

    /**
     * The free-bet label is resolved first and then placed inside the single or express wording.
     * Without a free-bet kind, the plain single or express label is used, and a missing coupon
     * kind gives no mode text at all.
     */
    private fun getBetMode(couponInfo: CouponInfo): IStringVO? {
        val freeBetLabel = when (couponInfo.freeBetKind) {
            FreeBetKind.FREE_BET -> IStringVO.Resource(R.string.bets_bet_history_item_mode_freebet)
            FreeBetKind.RISKFREE_BET -> IStringVO.Resource(
                resId = if (appFeatures.useBettingTermsV2) R.string.bets_bet_history_item_mode_riskfreebet_2
                else R.string.bets_bet_history_item_mode_riskfreebet
            )
            null -> null
        }

        return when (couponInfo.couponKind) {
            CouponKind.SINGLE -> freeBetLabel?.let {
                // The Callback defers formatting until a Context is available, because the inner
                // label must itself be resolved with it[context] before it can be placed into the
                // format string.
                IStringVO.Callback { context ->
                    context.getString(R.string.bets_bet_history_item_mode_single_format, it[context])
                }
            } ?: IStringVO.Resource(R.string.bets_bet_history_item_mode_single)

            CouponKind.EXPRESS -> freeBetLabel?.let {
                IStringVO.Callback { context ->
                    context.getString(R.string.bets_bet_history_item_mode_express_format, it[context])
                }
            } ?: IStringVO.Resource(R.string.bets_bet_history_item_mode_express)

            CouponKind.SYSTEM -> when {
                // The system format gets the system value and the number of bets, so system 2 over
                // 3 bets passes 2 and 3. If system is null or there are no bets, the generic
                // system label is used instead.
                couponInfo.system != null && couponInfo.bets.isNotEmpty() -> IStringVO.Resource(
                    R.string.bets_bet_history_item_mode_system_format,
                    couponInfo.system!!, couponInfo.bets.size
                )

                else -> IStringVO.Resource(R.string.coupon_item_bet_type_system)
            }

            null -> null
        }
    }
}
