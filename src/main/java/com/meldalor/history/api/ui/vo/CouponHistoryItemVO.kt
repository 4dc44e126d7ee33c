/*
 * Builds the display model for one coupon in the bet history from an ExtendedCouponInfo plus
 * caller-supplied flags and formatters. fromDTO maps each bet and works out the shown coefficient
 * and the subscription status. It splits real-money and bonus amounts, computes potential wins and
 * divides the bets into an always-visible group and an expandable group. The result holds both raw
 * numbers and preformatted strings, so a view can render it without further computation.
 */
package com.meldalor.history.api.ui.vo

import com.solrerix.core.common.ext.asCoefficient
import com.solrerix.core.common.ext.asCoefficientString
import com.solrerix.domain.bonuses.model.FreeBetKind
import com.solrerix.domain.history.model.ExtendedCouponInfo
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.IViewObjectV2
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.quotes.api.domain.BetPotentialWin
import com.meldalor.core.quotes.api.domain.BetPotentialWinUtil
import com.meldalor.core.sportbook.api.eventupdater.EventMisc
import com.meldalor.coupon.api.domain.data.CouponKind
import com.meldalor.history.api.domain.model.CouponBetResult
import com.meldalor.history.api.domain.model.CouponHistoryBetItem
import com.meldalor.history.api.domain.model.CouponHistorySubscription
import com.meldalor.history.api.domain.model.CouponSaleState
import com.meldalor.history.api.domain.model.CouponState
import java.io.Serializable
import java.math.BigDecimal

/**
 * The constructor takes values that are already derived; fromDTO is the path that computes them
 * from the domain model.
 */
data class CouponHistoryItemVO(
    override val id: String,
    val marker: String,
    val kind: CouponKind,
    val state: CouponState,
    val regTime: String,
    val sum: Double,
    val sumFormatted: IStringVO?,
    val bonusSum: Double,
    val bonusSumFormatted: IStringVO?,
    val outcome: Double,
    val bonusOutcome: Double,
    val outcomeFormatted: IStringVO?,
    val bonusOutcomeFormatted: IStringVO?,
    val potentialWin: BetPotentialWin?,
    val potentialWinFormatted: IStringVO?,
    val potentialBonusWin: BetPotentialWin?,
    val potentialBonusWinFormatted: IStringVO?,
    val system: Int,
    val fixedBets: List<CouponHistoryBetItem>,
    val expandableBets: List<CouponHistoryBetItem>,
    val coefficient: String,
    val rewardID: String?,
    val freeBetKind: FreeBetKind?,
    val couponSaleVO: CouponSaleState,
    val subscription: CouponHistorySubscription,
    val allCoefficientHasState: Boolean,
    val isExpanded: Boolean,
    val ticketCreationAllowed: Boolean,
    val displayMode: DisplayMode,

    val isSmartRequestAvailable: Boolean,
    val useBettingTermsV2: Boolean,
) : Serializable, IViewObject, IViewObjectV2 {

    sealed class DisplayMode {
        object Normal : DisplayMode()
        object WithinTicket : DisplayMode()
    }

    /**
     * Because fromDTO splits the mapped bets by index, appending expandableBets after fixedBets
     * restores the order of data.bets.
     */
    val bets: List<CouponHistoryBetItem> = fixedBets + expandableBets

    companion object {

        const val DEFAULT_FIXED_BETS_COUNT = 2

        /**
         * With the default fixedBetsCount of Int.MAX_VALUE, every bet lands in fixedBets and
         * expandableBets stays empty.
         */
        @Suppress("LongParameterList")
        fun fromDTO(
            data: ExtendedCouponInfo,
            couponSaleVO: CouponSaleState,
            isSubscribed: Boolean,
            isSubscriptionInProgress: Boolean,
            dateFormatFactory: IDateFormatFactory,
            currencyFormatter: ICurrencyFormatter,
            fixedBetsCount: Int = Int.MAX_VALUE,
            isExpanded: Boolean,
            eventMiscs: Map<Int, EventMisc>,
            isTickets2Enabled: Boolean,

            displayMode: DisplayMode = DisplayMode.Normal,
            isSmartRequestAvailable: Boolean = true,
            useBettingTermsV2: Boolean,
            isFullSubscriptionAvailable: Boolean,
        ): CouponHistoryItemVO {
            // Each bet is marked as settled when its raw result is not "none". It is also told
            // whether the coupon holds more than one bet.
            val mappedBets = data.bets.map {
                CouponHistoryBetItem.fromDTO(
                    it,
                    it.result != "none",
                    data.bets.size > 1,
                    dateFormatFactory,
                    eventMiscs,
                )
            }
            // This is true for an empty bet list, since all returns true when there are no
            // elements.
            val allCoefficientHasState = data.bets.all { it.result != "none" }

            val couponKind = CouponKind.of(data.kind)

            // A positive originalK from the data is used as is. Otherwise the coefficient is the
            // product of the mapped coefficients. For a SYSTEM coupon only bets whose result is
            // WIN enter the product: wins at 1.5 and 2.0 plus one loss give 3.0, and no wins at
            // all give 1.0.
            val originalCoefficient = if (data.originalK > 0) {
                data.originalK
            } else {
                mappedBets
                    .filter { couponKind != CouponKind.SYSTEM || it.result == CouponBetResult.WIN }
                    .fold(1.0) { acc, bet -> acc * bet.coefficient }
            }

            val couponStatus = CouponState.of(data.state)

            // An in-progress request is checked before the REGISTERED state. A coupon that is not
            // registered, or has full subscription turned off, gets SubscriptionUnavailable.
            val subscription: CouponHistorySubscription =
                if (isFullSubscriptionAvailable) {
                    when {
                        isSubscriptionInProgress -> {
                            CouponHistorySubscription.InProgress
                        }
                        couponStatus == CouponState.REGISTERED -> {
                            if (isSubscribed) {
                                CouponHistorySubscription.Subscribed
                            } else {
                                CouponHistorySubscription.NotSubscribed
                            }
                        }
                        else -> {
                            CouponHistorySubscription.SubscriptionUnavailable
                        }
                    }
                } else {
                    CouponHistorySubscription.SubscriptionUnavailable
                }

            // data.sum includes the bonus-account part, so the real-money stake is the remainder.
            // For example, a sum of 100 with a bonusAccountSum of 30 gives sum 70 and bonusSum 30.
            val sum = (data.sum - data.bonusAccountSum)

            val bonusSum = data.bonusAccountSum

            // The outcome stays null when data.outcome is null. A missing bonus outcome counts as
            // zero in the subtraction.
            val outcome = (data.outcome?.minus(data.bonusAccountOutcome ?: 0.0))

            val bonusOutcome = data.bonusAccountOutcome

            var potentialWin: BetPotentialWin? = null
            var potentialBonusWin: BetPotentialWin? = null

            // Potential wins are computed only while the raw state string is "register" and the
            // coupon is not SYSTEM. In every other case both stay null, and so do their formatted
            // fields.
            if (data.state == "register") {
                val asDouble = data.bets.map { it.factorValue.asCoefficient() }
                if (couponKind != CouponKind.SYSTEM) {
                    // The Double amounts go through toString into BigDecimal, so the decimal text
                    // of the value is used rather than its binary expansion.
                    potentialWin = BetPotentialWinUtil.getPotentialWin(
                        asDouble, BigDecimal(sum.toString()),
                        bonusBetType = data.freeBetKind,
                    )

                    potentialBonusWin = BetPotentialWinUtil.getPotentialWin(
                        asDouble, BigDecimal(bonusSum.toString()),
                        bonusBetType = data.freeBetKind,
                    )
                }
            }

            val fixedBets = mutableListOf<CouponHistoryBetItem>()
            val expandableBets = mutableListOf<CouponHistoryBetItem>()

            // Bets whose index is below fixedBetsCount become fixed. For example, with a count of
            // 2 and five bets, indexes 0 and 1 are fixed and indexes 2 to 4 are expandable.
            mappedBets.forEachIndexed { index, bet ->
                val isVisibleByDefault = index < fixedBetsCount
                if (isVisibleByDefault) {
                    fixedBets += bet
                } else {
                    expandableBets += bet
                }
            }
            // The id is built from the marker, so two coupons with the same marker get equal ids.
            val id = "CouponHistoryItemVO_" + data.marker

            return CouponHistoryItemVO(
                id = id,
                marker = data.marker,
                kind = couponKind,
                state = couponStatus,
                regTime = dateFormatFactory.dateTimeWithSecondsWithoutYear.format(data.regTimeMillis),
                sum = sum,
                sumFormatted = sum
                    .takeIf { it != 0.0 }
                    ?.let { IStringVO.Plain(currencyFormatter.format(it)) },
                bonusSum = bonusSum,
                bonusSumFormatted = bonusSum
                    .takeIf { it != 0.0 }
                    ?.let { IStringVO.Plain(currencyFormatter.format(it)) },
                outcome = outcome ?: 0.0,
                bonusOutcome = bonusOutcome ?: 0.0,
                outcomeFormatted = outcome?.let { IStringVO.Plain(currencyFormatter.format(it)) },
                bonusOutcomeFormatted = bonusOutcome?.let {
                    IStringVO.Plain(currencyFormatter.format(it))
                },
                potentialWin = potentialWin,
                potentialBonusWin = potentialBonusWin,
                potentialWinFormatted = potentialWin?.format(currencyFormatter),
                potentialBonusWinFormatted = potentialBonusWin?.format(currencyFormatter),
                system = data.system ?: 0,
                fixedBets = fixedBets,
                expandableBets = expandableBets,
                coefficient = originalCoefficient.asCoefficientString(),
                rewardID = data.bonusBetId,
                freeBetKind = data.freeBetKind,
                couponSaleVO = couponSaleVO,
                subscription = subscription,
                allCoefficientHasState = allCoefficientHasState,
                isExpanded = isExpanded,

                ticketCreationAllowed = isTickets2Enabled && couponStatus != CouponState.REGISTERED,
                displayMode = displayMode,

                isSmartRequestAvailable = isSmartRequestAvailable,
                useBettingTermsV2 = useBettingTermsV2,
            )
        }
    }
}
