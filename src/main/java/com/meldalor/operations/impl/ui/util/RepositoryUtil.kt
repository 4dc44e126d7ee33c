/*
 * Turns operation-history and coupon-details network models into UI state objects with signed,
 * formatted amounts, colors, date and time strings, and per-bet rows. The two operation mappers
 * each build a CouponAmountChangeState for the money account, plus one for the bonus account only
 * when that amount is non-zero. The coupon-details mapper first derives an OperationCouponState
 * from the header. That state then decides whether bet results show, whether potential wins are
 * computed, which color is used and which subscription option is offered. The object holds no
 * mutable state; formatters and feature flags come from the caller on every call, and the only
 * shared value is the compiled event-title pattern.
 */
package com.meldalor.operations.impl.ui.util

import com.solrerix.core.common.ext.asCoefficient
import com.solrerix.core.common.ext.asCoefficientString
import com.solrerix.domain.bonuses.model.FreeBetKind
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.emptyStringVO
import com.meldalor.core.api.data.dateformat.IDateFormat
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.commons.vo.CouponAmountChangeState
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.quotes.api.domain.BetPotentialWinUtil
import com.meldalor.coupon.api.domain.data.CouponType
import com.meldalor.history.api.domain.model.CouponBetResult
import com.meldalor.history.api.domain.model.CouponHistoryBetItem
import com.meldalor.history.api.domain.model.CouponHistorySubscription
import com.meldalor.operations.api.domain.data.Bet
import com.meldalor.operations.api.domain.data.CouponDetails
import com.meldalor.operations.api.domain.model.OperationCoupon
import com.meldalor.operations.api.network.data.AtomicOperation
import com.meldalor.operations.api.network.data.ComputationOperation
import com.meldalor.operations.api.network.data.ComputationOperation.BetType
import com.meldalor.operations.api.network.data.ComputationOperation.OperationType
import com.meldalor.operations.api.network.data.ComputationOperation.OperationType.BET_REGISTERED
import com.meldalor.operations.impl.R
import com.meldalor.operations.impl.ui.data.LineHistoryCoupon
import com.meldalor.operations.impl.ui.data.OperationCouponState
import java.math.BigDecimal
import kotlin.math.abs
import kotlin.text.Regex

/**
 * Stateless singleton, so every function can be called from any caller without setup or ordering
 * between calls.
 */
object RepositoryUtil {
    /**
     * Compiled once and reused for every bet row. A full match yields four groupValues (the whole
     * title plus three groups), which is why getBetDataFromBet reads the last two entries.
     * EVENT_TITLE_REGEX is a const val, so it is inlined here even though it is declared further
     * down.
     */
    private val eventTitlePattern = Regex(EVENT_TITLE_REGEX)

    /**
     * Maps a ComputationOperation. Its sums are formatted as they are, without abs, so only
     * positive amounts get an explicit "+" prefix here; a negative amount gets no prefix from this
     * function. The atomic-operation mapper works differently and rebuilds the sign itself.
     */
    fun getOperationCouponFromOperation(
        operation: ComputationOperation,
        currencyFormatter: ICurrencyFormatter,
        dateFormatFactory: IDateFormatFactory,
    ): OperationCoupon {
        val name = operation.name.asVO()
        // A missing marker becomes an empty string, so OperationCoupon always receives a non-null
        // marker.
        val marker = operation.marker ?: ""
        val id = operation.id
        val saldoId = operation.saldoId
        val operationType: IStringVO = getOperationType(operation)
        // lastTimestampMillis goes to the formatter unscaled, while the other two mappers multiply
        // second-based times by 1000.
        val lastDate = formatTimestamp(operation.lastTimestampMillis, dateFormatFactory.dateMonth)
        val lastTime = formatTimestamp(operation.lastTimestampMillis, dateFormatFactory.dateTimeFullTimeOnly)
        // Zero counts as non-positive: a sum of 0.0 gets no prefix and falls into the negative
        // color branch below.
        val sumSign: String = if (operation.sum > 0) "+" else ""
        val bonusSum: String = if (operation.bonusSum > 0) "+" else ""
        val sum =
            CouponAmountChangeState(
                sumFromFormatted = IStringVO.Plain(sumSign + currencyFormatter.format(operation.sum)),
                sumToFormatted = null,
                resultColor =
                    if (operation.sum > 0) {
                        IColorVO.Attribute(R.attr.color_accent_positive_100)
                    } else {
                        IColorVO.Attribute(R.attr.color_accent_negative_100)
                    },
                isBonusAccount = false,
                isFinalResult = operation.operationTypes.contains(BET_REGISTERED),
                isBonusFreeBet = false,
                isBonusRiskFreeBet = false,
            )

        // Exact comparison with 0.0 decides whether a bonus row exists; any non-zero value,
        // positive or negative, produces one.
        val bonusSumState =
            if (operation.bonusSum != 0.0) {
                CouponAmountChangeState(
                    sumFromFormatted = IStringVO.Plain(bonusSum + currencyFormatter.format(operation.bonusSum)),
                    sumToFormatted = null,
                    resultColor =
                        if (operation.bonusSum > 0) {
                            IColorVO.Attribute(R.attr.color_accent_positive_100)
                        } else {
                            IColorVO.Attribute(R.attr.color_accent_negative_100)
                        },
                    isFinalResult = operation.operationTypes.contains(BET_REGISTERED),
                    isBonusFreeBet = false,
                    isBonusRiskFreeBet = false,
                    isBonusAccount = true,
                )
            } else {
                null
            }
        return OperationCoupon(
            title = name,
            titleColor = IColorVO.Attribute(R.attr.color_grey_900_100),
            monetaryStakeState = sum,
            bonusStakeState = bonusSumState,
            marker = marker,
            id = id,
            saldoId = saldoId,
            type = operationType,
            date = lastDate,
            time = lastTime,
        )
    }
    /**
     * Maps an AtomicOperation using the fields of its rawOperation. Amounts are passed through abs
     * before formatting, so the visible sign comes only from the prefix chosen below. For example,
     * a raw sum of -20.0 on a non-bet operation shows as "-" followed by the formatted 20.0.
     */
    fun getOperationCouponFromAtomicOperation(
        operation: AtomicOperation,
        currencyFormatter: ICurrencyFormatter,
        dateFormatFactory: IDateFormatFactory,
    ): OperationCoupon {
        val rawOperation = operation.rawOperation
        val name = IStringVO.Plain(operation.name)
        // markerId and id are numbers here and are turned into strings to fit OperationCoupon.
        val marker = rawOperation.markerId.toString()
        val id = rawOperation.id.toString()
        val saldoId = rawOperation.saldoId
        // Bet types not listed here get an empty plain string rather than null.
        val bettingTypeText =
            when (operation.betType) {
                BetType.ORDINARY -> IStringVO.Resource(R.string.profile_bet_type_line)
                BetType.SUPEREXPRESS -> IStringVO.Resource(R.string.profile_bet_type_superexpress)
                BetType.QUICK_GAME -> IStringVO.Resource(R.string.history_item_type_quick_game)
                BetType.CASINO, BetType.CASINO_24 -> IStringVO.Resource(R.string.history_item_type_casino)
                else -> IStringVO.Plain("")
            }
        // rawOperation.time is in seconds and is scaled to milliseconds for the formatter; 60
        // becomes 60000.
        val lastDate = formatTimestamp(rawOperation.time * 1000, dateFormatFactory.dateMonth)
        val lastTime = formatTimestamp(rawOperation.time * 1000, dateFormatFactory.dateTimeFullTimeOnly)

        val sumSign: String
        val bonusSum: String
        var color: IColorVO

        var bonusColor: IColorVO

        // A registered bet is shown as money going out. Both amounts get "-" and the negative
        // color whatever sign is stored, and only an exact zero drops the sign. A stored sum of
        // 50.0 therefore displays as "-" plus the formatted 50.0.
        if (operation.operationTypes.contains(OperationType.BET_REGISTERED)) {
            sumSign = if (rawOperation.sum == 0.0) "" else "-"
            bonusSum =
                if (rawOperation.bonusSum == 0.0) {
                    ""
                } else {
                    "-"
                }
            color = IColorVO.Attribute(R.attr.color_accent_negative_100)
            bonusColor = IColorVO.Attribute(R.attr.color_accent_negative_100)
        } else {
            // For other operations the sign follows the stored value: positive gives "+" and the
            // positive color, negative gives "-", and zero gives no sign but still the negative
            // color.
            if (rawOperation.sum > 0) {
                sumSign = "+"
                color = IColorVO.Attribute(R.attr.color_accent_positive_100)
            } else {
                sumSign = if (rawOperation.sum == 0.0) "" else "-"
                color = IColorVO.Attribute(R.attr.color_accent_negative_100)
            }
            if (rawOperation.bonusSum > 0) {
                bonusSum = "+"
                bonusColor = IColorVO.Attribute(R.attr.color_accent_positive_100)
            } else {
                bonusSum = if (rawOperation.bonusSum == 0.0) "" else "-"
                bonusColor = IColorVO.Attribute(R.attr.color_accent_negative_100)
            }
        }

        val sum =
            CouponAmountChangeState(
                sumFromFormatted = IStringVO.Plain(sumSign + currencyFormatter.format(abs(rawOperation.sum))),
                sumToFormatted = null,
                isBonusAccount = false,
                resultColor = color,
                isFinalResult = operation.operationTypes.contains(BET_REGISTERED),
                isBonusFreeBet = false,
                isBonusRiskFreeBet = false,
            )
        // The bonus row is dropped when bonusSum is exactly 0.0, whatever the operation type.
        val bonusSumState =
            if (rawOperation.bonusSum != 0.0) {
                CouponAmountChangeState(
                    sumFromFormatted = IStringVO.Plain(bonusSum + currencyFormatter.format(abs(rawOperation.bonusSum))),
                    sumToFormatted = null,
                    isBonusAccount = true,
                    resultColor = bonusColor,
                    isFinalResult = operation.operationTypes.contains(BET_REGISTERED),
                    isBonusFreeBet = false,
                    isBonusRiskFreeBet = false,
                )
            } else {
                null
            }
        return OperationCoupon(
            title = name,
            titleColor = IColorVO.Attribute(R.attr.color_grey_900_100),
            marker = marker,
            id = id,
            saldoId = saldoId,
            monetaryStakeState = sum,
            type = bettingTypeText,
            date = lastDate,
            time = lastTime,
            bonusStakeState = bonusSumState,
        )
    }

    /**
     * Builds the full history card for one coupon. The order of steps matters: the state comes
     * first, then the mapped bets, which feed the coefficient text. After that come the split of
     * the stake into real and free-bet parts, the potential or settled wins, the color based on
     * those wins, and finally the subscription option.
     */
    fun getLineHistoryCouponFromDetailsResponse(
        line: CouponDetails.Line,
        isSubscriptionInProgress: Boolean,
        isSubscribed: Boolean,
        dateFormatFactory: IDateFormatFactory,
        currencyFormatter: ICurrencyFormatter,
        appFeatures: IAppFeatures,
        isFullSubscriptionAvailable: Boolean,
    ): LineHistoryCoupon {
        val couponHeader = line.couponHeader
        // The state parsed from the header's JSON value drives the rest of the mapping. It decides
        // result visibility, potential-win availability, isFinalResult, color and subscription.
        val state =
            OperationCouponState.fromJsonValue(
                jsonValue = couponHeader.state,
                stakeSum = couponHeader.sum,
                winSum = couponHeader.winSum,
                appFeatures = appFeatures,
            )
        val freeBetKind = line.freeBetKind
        // May be null for an unrecognised coupon type; that null is replaced by an empty string
        // when the result is built.
        val typeString =
            getTypeString(
                couponType = line.couponType,
                freeBetKind = line.freeBetKind,
                appFeatures = appFeatures,
            )
        val markerNumber = IStringVO.Resource(R.string.profile_marker_number_format, couponHeader.regId)
        // regTime is in seconds, hence the scaling to milliseconds.
        val lastDate = formatTimestamp(couponHeader.regTime * 1000, dateFormatFactory.dateMonth)
        val lastTime = formatTimestamp(couponHeader.regTime * 1000, dateFormatFactory.dateTimeFullTimeOnly)
        // Per-bet coefficients are shown only for multi-bet coupons, and per-bet results are
        // hidden once the coupon is sold.
        val bets =
            line.bets.map { bet ->
                getBetDataFromBet(
                    bet = bet,
                    dateFormatFactory = dateFormatFactory,
                    showFactor = line.bets.size > 1,
                    showResult = state !is OperationCouponState.Calculated.Sold,
                )
            }
        // Uses the mapped bets rather than line.bets because the product is folded over
        // CouponHistoryBetItem.coefficient.
        val coefficientChainOrSystemValue =
            getCoefficientOrSystemValueCoupon(
                bets = bets,
                system = line.system,
                couponType = line.couponType,
            )
        // The header sum covers both accounts. With sum 100.0 and bonusAccountSum 30.0, the money
        // stake is 70.0 and the free-bet stake is 30.0.
        val accountSum = couponHeader.sum - couponHeader.bonusAccountSum
        val freeBetAccountSum = couponHeader.bonusAccountSum
        // Potential wins are computed only while the coupon is Registered.
        val isWinAccountSumAvailable = state is OperationCouponState.Registered
        // Potential win on the money stake from the bet factors. System coupons are excluded. The
        // stake is converted through toString so BigDecimal gets the decimal form and not the
        // exact binary expansion of the double.
        val winAccountSum =
            if (isWinAccountSumAvailable && line.couponType != CouponType.SYSTEM) {
                BetPotentialWinUtil.getPotentialWin(
                    line.bets.map { bet -> bet.factor.toDouble().asCoefficient() },
                    BigDecimal(accountSum.toString()),
                    bonusBetType = freeBetKind,
                )
            } else {
                null
            }
        // No potential free-bet win when there is no free-bet stake, when the coupon is not
        // Registered, or when it is a system coupon.
        val winFreebetAccountSum =
            if (freeBetAccountSum == 0.0 || !isWinAccountSumAvailable || line.couponType == CouponType.SYSTEM) {
                null
            } else {
                BetPotentialWinUtil.getPotentialWin(
                    line.bets.map { bet -> bet.factor.toDouble().asCoefficient() },
                    BigDecimal(freeBetAccountSum.toString()),
                    bonusBetType = freeBetKind,
                )
            }
        // A settled bonus win counts only for Calculated coupons with a positive amount; a null
        // bonusAccountWinSum is treated as 0.0.
        val bonusSum =
            if (state is OperationCouponState.Calculated &&
                (couponHeader.bonusAccountWinSum ?: 0.0) > 0.0
            ) {
                couponHeader.bonusAccountWinSum
            } else {
                null
            }
        // With winSum 150.0 and bonusSum 40.0 the money win is 110.0; when bonusSum is null,
        // nothing is subtracted.
        val winSum =
            if (state is OperationCouponState.Calculated && (couponHeader.winSum ?: 0.0) > 0.0) {
                // winSum - total win without bonus
                couponHeader.winSum?.minus(bonusSum ?: 0.0)
            } else {
                null
            }
        // Prefers the potential win and falls back to the settled win. Potential wins need a
        // Registered state and settled wins a Calculated one, so normally at most one of them is
        // present.
        val winTotal = winAccountSum?.format(currencyFormatter) ?: winSum?.let { currencyFormatter.format(it).asVO() }
        // The color depends on whether a target amount exists, which only matters for Registered
        // coupons.
        val color =
            getResultColor(
                couponState = state,
                isSumToNotNull = winTotal != null,
            )
        // A null type becomes an empty string, and both stake rows share the same result color.
        return LineHistoryCoupon(
            couponState = state,
            type = typeString ?: emptyStringVO(),
            markerVO = markerNumber,
            marker = couponHeader.regId,
            date = lastDate,
            time = lastTime,
            monetaryStakeState =
                CouponAmountChangeState(
                    sumFromFormatted = IStringVO.Plain(currencyFormatter.format(abs(accountSum))),
                    isBonusAccount = false,
                    resultColor = color,
                    isFinalResult = isWinAccountSumAvailable,
                    isBonusFreeBet = freeBetKind == FreeBetKind.FREE_BET,
                    isBonusRiskFreeBet = freeBetKind == FreeBetKind.RISKFREE_BET,
                    sumToFormatted = winTotal,
                ),
            bonusStakeState =
                if (freeBetAccountSum == 0.0) {
                    // Coupons without a free-bet stake get no bonus row at all.
                    null
                } else {
                    // The bonus row's target prefers the potential free-bet win and otherwise uses
                    // the settled bonus win.
                    CouponAmountChangeState(
                        sumFromFormatted = IStringVO.Plain(currencyFormatter.format(abs(freeBetAccountSum))),
                        isBonusAccount = true,
                        resultColor = color,
                        isFinalResult = isWinAccountSumAvailable,
                        isBonusFreeBet = false,
                        isBonusRiskFreeBet = false,
                        sumToFormatted =
                            winFreebetAccountSum?.format(currencyFormatter)
                                ?: bonusSum?.let { currencyFormatter.format(it).asVO() },
                    )
                },
            betList = bets,
            coefOrSystemValue = coefficientChainOrSystemValue,
            subscription =
                when {
                    // Checks run in order: full subscription support first, then a request in
                    // progress, then only Registered coupons offer subscribe or unsubscribe. A
                    // Registered coupon that is not in progress and not subscribed yields
                    // NotSubscribed; all other states are unavailable.
                    !isFullSubscriptionAvailable -> CouponHistorySubscription.SubscriptionUnavailable
                    isSubscriptionInProgress -> CouponHistorySubscription.InProgress
                    isWinAccountSumAvailable -> {
                        if (isSubscribed) {
                            CouponHistorySubscription.Subscribed
                        } else {
                            CouponHistorySubscription.NotSubscribed
                        }
                    }
                    else -> CouponHistorySubscription.SubscriptionUnavailable
                },
            useBettingTermsV2 = appFeatures.useBettingTermsV2,
        )
    }

    /**
     * Builds the coupon type label. Single and combo labels get the free-bet mode text appended
     * with a space through a Callback that is resolved with a context at display time. System
     * coupons ignore the mode, and unknown or null types return null.
     */
    private fun getTypeString(
        couponType: CouponType?,
        freeBetKind: FreeBetKind?,
        appFeatures: IAppFeatures,
    ): IStringVO? {
        val freebetStringRes =
            when (freeBetKind) {
                FreeBetKind.FREE_BET -> IStringVO.Resource(R.string.bets_bet_history_item_mode_freebet)
                // The risk-free wording depends on the useBettingTermsV2 feature flag.
                FreeBetKind.RISKFREE_BET ->
                    if (appFeatures.useBettingTermsV2) {
                        IStringVO.Resource(R.string.bets_bet_history_item_mode_riskfreebet_2)
                    } else {
                        IStringVO.Resource(R.string.bets_bet_history_item_mode_riskfreebet)
                    }
                null -> null
            }
        // With a free bet mode, the bet type text is followed by the mode text
        return when (couponType) {
            CouponType.SINGLE ->
                freebetStringRes?.let {
                    IStringVO.Callback { context ->
                        "${context.getString(R.string.coupon_item_bet_type_single)} ${freebetStringRes.get(context)}"
                    }
                } ?: IStringVO.Resource(R.string.coupon_item_bet_type_single)
            CouponType.EXPRESS ->
                freebetStringRes?.let {
                    IStringVO.Callback { context ->
                        "${context.getString(R.string.coupon_item_bet_type_combo)} ${freebetStringRes.get(context)}"
                    }
                } ?: IStringVO.Resource(R.string.coupon_item_bet_type_combo)
            CouponType.SYSTEM -> IStringVO.Resource(R.string.coupon_item_bet_type_system)
            else -> null
        }
    }

    /**
     * Builds one bet row. A live title carrying a score is split into the score and the remaining
     * text; other titles are kept whole with no bet score.
     */
    private fun getBetDataFromBet(
        bet: Bet,
        dateFormatFactory: IDateFormatFactory,
        showFactor: Boolean,
        showResult: Boolean,
    ): CouponHistoryBetItem {
        var teams = bet.event
        // matchEntire needs the whole title to fit the pattern. A title such as "LIVE 2:1 Home -
        // Away" gives the score "2:1" and the teams "Home - Away".
        val betEventGroups = eventTitlePattern.matchEntire(bet.event)?.groupValues
        val score =
            if (betEventGroups != null && betEventGroups.size > 2) {
                teams = betEventGroups[betEventGroups.lastIndex]
                betEventGroups[betEventGroups.lastIndex - 1]
            } else {
                null
            }
        // eventStartTime is in seconds and is scaled to milliseconds; a null start time leaves the
        // row without a time.
        val eventStartTime =
            bet.eventStartTime
                ?.let { dateFormatFactory.dateTimeWithoutYearVerbal.format(it * 1000) }

        // getBetResult throws on an unrecognised result string, so the exception leaves this
        // function and the coupon mapping that called it.
        val result = getBetResult(bet)
        // The start time is shown only while the bet has no result score. The result is shown only
        // when allowed and when it is not NONE.
        return CouponHistoryBetItem(
            isDontShowScore = false,
            betScore = score,
            currentScore = null,
            eventId = bet.eventID,
            eventName = teams,
            paramText = null,
            resultScore = bet.score,
            betName = bet.selection,
            disciplineId = bet.disciplineId,
            result = result,
            coefficient = bet.factor.toDouble(),
            time =
                if (bet.score.isEmpty()) {
                    eventStartTime
                } else {
                    null
                },
            shouldShowState = showResult && result != CouponBetResult.NONE,
            shouldShowCoefficient = showFactor,
        )
    }

    /**
     * Matches exact lower-case strings only; any other value, including a different letter case,
     * throws IllegalStateException.
     */
    private fun getBetResult(bet: Bet): CouponBetResult =
        when (bet.result) {
            "cancel" -> CouponBetResult.CANCEL
            "return" -> CouponBetResult.RETURN
            "win" -> CouponBetResult.WIN
            "lose" -> CouponBetResult.LOSE
            "sold" -> CouponBetResult.SOLD
            "none" -> CouponBetResult.NONE
            else -> throw IllegalStateException("EventResult is not supported: ${bet.result}")
        }

    /**
     * System coupons show the system value and the number of bets through a format resource. Other
     * coupons show the product of all coefficients: 1.5 and 2.0 give 3.0, and an empty list gives
     * 1.0.
     */
    private fun getCoefficientOrSystemValueCoupon(
        bets: List<CouponHistoryBetItem>,
        system: Int,
        couponType: CouponType?,
    ): IStringVO {
        return if (couponType == CouponType.SYSTEM) {
            IStringVO.Resource(R.string.bet_system_type, system, bets.size)
        } else {
            val coefficient = bets.fold(1.0) { acc, lineHistoryItem -> acc * lineHistoryItem.coefficient }
            IStringVO.Plain(coefficient.asCoefficientString())
        }
    }

    /**
     * Uses betTypeName when present and an empty string when it is null.
     */
    private fun getOperationType(operation: ComputationOperation): IStringVO {
        val transactionType: String? = operation.betTypeName
        var typeText: IStringVO? = null
        if (transactionType != null) {
            typeText = transactionType.asVO()
        }
        if (typeText == null) {
            typeText = emptyStringVO()
        }
        return typeText
    }

    /**
     * A null timestamp yields an empty plain string instead of failing. The value must already be
     * in the unit the formatter expects, which is why callers scale second-based times.
     */
    private fun formatTimestamp(
        timestamp: Long?,
        dateFormat: IDateFormat,
    ): IStringVO = timestamp?.let { IStringVO.Plain(dateFormat.format(it)) } ?: IStringVO.Plain("")

    /**
     * Registered coupons use a lighter grey when a target amount exists and the darker grey
     * otherwise. Won coupons are positive, lost ones negative, and returned or sold ones use the
     * key accent. Canceled, Unregistered and null states fall back to the dark grey.
     */
    private fun getResultColor(
        couponState: OperationCouponState?,
        isSumToNotNull: Boolean,
    ): IColorVO =
        when (couponState) {
            is OperationCouponState.Registered -> {
                if (isSumToNotNull) {
                    IColorVO.Attribute(R.attr.color_grey_500_100)
                } else {
                    IColorVO.Attribute(R.attr.color_grey_900_100)
                }
            }
            is OperationCouponState.Calculated.Won -> {
                IColorVO.Attribute(R.attr.color_accent_positive_100)
            }
            is OperationCouponState.Calculated.Lost -> {
                IColorVO.Attribute(R.attr.color_accent_negative_100)
            }
            is OperationCouponState.Calculated.Returned -> {
                IColorVO.Attribute(R.attr.color_accent_key_100)
            }
            is OperationCouponState.Calculated.Sold -> {
                IColorVO.Attribute(R.attr.color_accent_key_100)
            }
            is OperationCouponState.Calculated.Canceled, OperationCouponState.Unregistered, null -> {
                IColorVO.Attribute(R.attr.color_grey_900_100)
            }
        }

    /**
     * Three groups, each separated by a single whitespace character: the literal LIVE, a
     * digits-colon-digits score, and the rest of the title.
     */
    private const val EVENT_TITLE_REGEX = """(LIVE)\s(\d+:\d+)\s(.+)"""
}
