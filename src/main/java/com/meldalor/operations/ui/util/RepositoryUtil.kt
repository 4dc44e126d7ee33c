/*
 * Converts history records (list operations, atomic operations and bet detail responses) into
 * display models for the operations screen: coupon rows, line-bet history coupons and superexpress
 * history coupons. Each public mapper sets the title, a signed formatted sum, the colour state for
 * that sum, an optional win, and date and time strings. Private helpers do the shared work:
 * timestamp formatting, coupon-type detection, bet-result parsing and per-bet item building. The
 * object holds no mutable state, only the compiled event-title regex, so calls can come in any
 * order. Raw and details timestamps are in seconds and are multiplied by 1000, while Operation
 * timestamps are passed through as milliseconds.
 */
package com.meldalor.operations.ui.util

import com.meldalor.R
import com.meldalor.core.util.bet.BetPotentialWinUtil
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormat
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.history.domain.model.CouponBetResult
import com.meldalor.history.domain.model.CouponHistoryBetItem
import com.meldalor.operations.domain.model.LineHistoryCoupon
import com.meldalor.operations.domain.model.OperationCoupon
import com.meldalor.operations.domain.model.OperationCouponState
import com.meldalor.operations.ui.widget.OperationWidget
import com.meldalor.sdk.bet.model.CouponType
import com.meldalor.sdk.history.model.AtomicOperation
import com.meldalor.sdk.history.model.Operation
import com.meldalor.sdk.history.response.HistoryItemDetailsResponse
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryCoupon
import com.meldalor.superexpress.domain.history.util.SuperexpressHistoryRepositoryUtil
import com.meldalor.superexpress.domain.history.util.SuperexpressHistoryUcUtil
import com.solrerix.core.common.ext.asCoefficientString
import kotlin.math.abs

object RepositoryUtil {

    /**
     * Three groups: the literal LIVE, a minutes:seconds-style time and the rest of the title. For
     * "LIVE 45:12 Team A - Team B", groupValues holds the whole match at index 0, then "LIVE",
     * "45:12" and "Team A - Team B".
     */
    private const val EVENT_TITLE_REGEX = "(LIVE)\\s(\\d+:\\d+)\\s(.+)"
    private val eventTitlePattern = EVENT_TITLE_REGEX.toRegex()

    fun getOperationCouponFromBet(
        operation: Operation,
        currencyFormatter: CurrencyFormatter,
        dateFormatFactory: DateFormatFactory
    ): OperationCoupon {
        // The sum is always shown without a sign via abs(stake). Example with stake -100: result
        // 100 gives NEUTRAL and no win (a full refund); result 250 gives NEUTRAL with win 250;
        // result 0 on a registered bet gives NEUTRAL; result 0 otherwise gives NEGATIVE.
        return OperationCoupon(
            title = getBetTitle(operation),
            sum = StringVO.Plain(currencyFormatter.format(abs(operation.stake))),
            sumState = if (operation.result == abs(operation.stake))
                    /*bet returned*/ OperationWidget.SumState.NEUTRAL
                else if (operation.result > 0)
                    OperationWidget.SumState.NEUTRAL
                else if (operation.operationType == Operation.OperationType.BET_REGISTERED)
                    /*bet not calculated*/ OperationWidget.SumState.NEUTRAL
                else
                    OperationWidget.SumState.NEGATIVE,
            win = if (
                operation.result != abs(operation.stake) &&
                operation.result > 0
            )
                    StringVO.Plain(currencyFormatter.format(operation.result))
                else null,
            marker = operation.marker,
            id = operation.id,
            date = formatTimestamp(
                operation.lastTimestampMillis,
                dateFormatFactory.getDateMonth(),
            ),
            time = formatTimestamp(
                operation.lastTimestampMillis,
                dateFormatFactory.getDateTimeFullTimeOnly(),
            ),
            type = getOperationType(operation),
        )
    }

    /**
     * A plus sign is added only for positive sums, so a negative sum depends on the formatter for
     * its minus sign. Zero gets no sign and NEGATIVE state, and a null marker becomes an empty
     * string.
     */
    fun getOperationCouponFromOperation(
        operation: Operation,
        currencyFormatter: CurrencyFormatter,
        dateFormatFactory: DateFormatFactory
    ): OperationCoupon {
        return OperationCoupon(
            title = StringVO.Plain(operation.name),
            marker = operation.marker ?: "",
            id = operation.id,
            date = formatTimestamp(
                operation.lastTimestampMillis,
                dateFormatFactory.getDateMonth(),
            ),
            time = formatTimestamp(
                operation.lastTimestampMillis,
                dateFormatFactory.getDateTimeFullTimeOnly(),
            ),
            sum = StringVO.Plain(
                (if (operation.sum > 0) "+" else "") +
                currencyFormatter.format(operation.sum)
            ),
            sumState = if (operation.sum > 0)
                OperationWidget.SumState.POSITIVE
            else
                OperationWidget.SumState.NEGATIVE,
            win = null,
            type = getOperationType(operation),
        )
    }

    /**
     * Here the sign is built by hand and the amount is formatted from abs(sum). A registered bet
     * shows "-" for any non-zero sum, whatever its sign, and always has NEGATIVE state. Otherwise
     * positive sums get "+" and POSITIVE, negative sums get "-", and zero gets no sign with
     * NEGATIVE state.
     */
    fun getOperationCouponFromAtomicOperation(
        operation: AtomicOperation,
        currencyFormatter: CurrencyFormatter,
        dateFormatFactory: DateFormatFactory
    ): OperationCoupon = OperationCoupon(
        title = StringVO.Plain(operation.name),
        marker = operation.rawOperation.saldoId.toString(),
        id = operation.rawOperation.id.toString(),
        date = formatTimestamp(
            operation.rawOperation.time * 1000,
            dateFormatFactory.getDateMonth(),
        ),
        time = formatTimestamp(
            operation.rawOperation.time * 1000,
            dateFormatFactory.getDateTimeFullTimeOnly(),
        ),
        type = when (operation.betType) {
            // Bet types other than the two listed get an empty type label.
            Operation.BetType.ORDINARY ->
                StringVO.Resource(R.string.profile_bet_type_line)
            Operation.BetType.SUPEREXPRESS ->
                StringVO.Resource(R.string.profile_bet_type_superexpress)
            else -> StringVO.Plain("")
        },
        sum = StringVO.Plain(
            (
                if (operation.operationType == Operation.OperationType.BET_REGISTERED)
                    /*bet not calculated*/ (if (operation.rawOperation.sum != 0.0) "-" else "")
                else
                    if (operation.rawOperation.sum > 0.0) "+" else (if (operation.rawOperation.sum != 0.0) "-" else "")
            ) + currencyFormatter.format(
                abs(
                    operation.rawOperation.sum
                )
            )
        ),
        sumState = if (operation.operationType == Operation.OperationType.BET_REGISTERED)
            /*bet not calculated*/ OperationWidget.SumState.NEGATIVE
        else
            if (operation.rawOperation.sum > 0.0) OperationWidget.SumState.POSITIVE else OperationWidget.SumState.NEGATIVE,
        win = null
    )

    /**
     * Returns null when the response has no coupons, and only the first coupon is used. Potential
     * win is computed only while the state is Registered. Per-bet coefficients are shown only for
     * multi-bet coupons, and bet results are hidden when the state is Calculated.Sold.
     */
    fun getLineHistoryCouponFromDetailsResponse(
        response: HistoryItemDetailsResponse,
        dateFormatFactory: DateFormatFactory,
        currencyFormatter: CurrencyFormatter,
    ): LineHistoryCoupon? {

        // The state comes from the raw state value together with the stake and win sums, and it
        // drives both the potential-win and the show-result decisions below.
        val operationState = OperationCouponState.fromJsonValue(
            jsonValue = response.state,
            stakeSum = response.sum,
            winSum = response.winSum,
        )

        val bonusBetType = response.bonusBetType

        // An empty coupon list ends the mapping here, so callers must handle a null coupon.
        val supportedCoupon = response.coupons.firstOrNull() ?: return null

        return LineHistoryCoupon(
            couponState = operationState,
            type = getTypeString(coupon = supportedCoupon),
            marker = StringVO.Resource(
                R.string.profile_marker_number_format,
                response.regId,
            ),
            isBonusBet = bonusBetType != null,
            date = formatTimestamp(
                response.regTime * 1000,
                dateFormatFactory.getDateMonth(),
            ),
            time = formatTimestamp(
                response.regTime * 1000,
                dateFormatFactory.getDateTimeFullTimeOnly(),
            ),
            sum = StringVO.Plain(currencyFormatter.format(supportedCoupon.sum)),
            win = if (supportedCoupon.win != 0.0) StringVO.Plain(currencyFormatter.format(supportedCoupon.win)) else null,
            potentialWinFormatted = (
                if (operationState is OperationCouponState.Registered)
                    BetPotentialWinUtil.getPotentialWin(
                        coefficients = supportedCoupon.bets.map { it.factor.toDouble() },
                        sum = supportedCoupon.sum,
                        system = supportedCoupon.system,
                        bonusBetType = bonusBetType,
                    )
                else
                    null
            )?.format(currencyFormatter),
            outcomeFormatted = if (supportedCoupon.win != 0.0) {
                // Uses the same rule as win: a win of exactly 0.0 gives no outcome text.
                StringVO.Plain(currencyFormatter.format(supportedCoupon.win))
            } else {
                null
            },
            coefOrSystemValue = getCoefficientOrSystemValueCoupon(
                bets = supportedCoupon.bets.map { bet ->
                    getBetDataFromBet(
                        bet = bet,
                        dateFormatFactory = dateFormatFactory,
                        showFactor = supportedCoupon.bets.size > 1,
                        showResult = operationState != OperationCouponState.Calculated.Sold,
                    )
                },
                coupon = supportedCoupon,
            ),
            betList = supportedCoupon.bets.map { bet ->
                getBetDataFromBet(
                    bet = bet,
                    dateFormatFactory = dateFormatFactory,
                    showFactor = supportedCoupon.bets.size > 1,
                    showResult = operationState != OperationCouponState.Calculated.Sold,
                )
            }
        )
    }

    /**
     * The label follows getCouponType, so it shares its bet-count and system rules.
     */
    private fun getTypeString(
        coupon: HistoryItemDetailsResponse.Coupon,
    ): StringVO = when (coupon.getCouponType()) {
        CouponType.SINGLE -> StringVO.Resource(
            R.string.coupon_item_bet_type_single
        )
        CouponType.EXPRESS -> StringVO.Resource(
            R.string.coupon_item_bet_type_combo
        )
        CouponType.SYSTEM -> StringVO.Resource(
            R.string.coupon_item_bet_type_system
        )
    }

    fun getSuperexpressHistoryCouponFromDetailsResponse(
        operation: Operation,
        detail: HistoryItemDetailsResponse,
        dateFormatFactory: DateFormatFactory,
        currencyFormatter: CurrencyFormatter,
    ): SuperexpressHistoryCoupon {
        // Both the details response and the list operation are mapped, and the superexpress coupon
        // is built from the two.
        val detailData = SuperexpressHistoryRepositoryUtil.map(detail)
        val operationData = SuperexpressHistoryRepositoryUtil.map(operation)
        // The non-null assertion throws a NullPointerException if the combined mapping yields
        // null, so this method never returns null.
        return SuperexpressHistoryUcUtil.map(
            coupon = operationData,
            detail = detailData,
            currencyFormatter = currencyFormatter,
            dateFormatFactory = dateFormatFactory,
        )!!
    }

    /**
     * For live titles, score receives the match time and eventName receives the title without the
     * LIVE prefix. Other titles keep the full event text as the name and get no score. The start
     * time is shown only when there is no result score. The state badge is shown only when results
     * are allowed and the result is not NONE.
     */
    private fun getBetDataFromBet(
        bet: HistoryItemDetailsResponse.Bet,
        dateFormatFactory: DateFormatFactory,
        showFactor: Boolean,
        showResult: Boolean,
    ): CouponHistoryBetItem {
        var eventNameRaw: String? = bet.event
        var eventTimeRaw: String? = null
        // Live event titles carry the match time before the event name
        eventTitlePattern.matchEntire(bet.event)?.groupValues?.let {
            // A full match always yields four entries, so the last entry is the event name and the
            // one before it is the time.
            if (it.size > 2) {
                eventNameRaw = it.last()
                eventTimeRaw = it[it.lastIndex - 1]
            }
        }
        // eventStartTime is in seconds and is converted to milliseconds before formatting.
        val timeString = dateFormatFactory.getDateTimeWithoutYearVerbal().format(bet.eventStartTime * 1000)
        val result = getBetResult(bet)
        return CouponHistoryBetItem(
            score = eventTimeRaw,
            eventName = eventNameRaw,
            paramText = null,
            resultScore = bet.score,
            betName = bet.selection,
            disciplineId = bet.disciplineId,
            result = result,
            coefficient = bet.factor.toDouble(),
            time = if (bet.score?.isNotEmpty() == true) null else timeString,
            shouldShowState = showResult && result != CouponBetResult.NONE,
            shouldShowCoefficient = showFactor,
        )
    }

    /**
     * An unrecognised result string throws IllegalStateException through error(), which aborts the
     * whole details mapping.
     */
    private fun getBetResult(
        bet: HistoryItemDetailsResponse.Bet,
    ): CouponBetResult = when (bet.result) {
        "cancel" -> CouponBetResult.CANCEL
        "return" -> CouponBetResult.RETURN
        "win" -> CouponBetResult.WIN
        "lose" -> CouponBetResult.LOSE
        "none" -> CouponBetResult.NONE
        "sold" -> CouponBetResult.SOLD
        else -> error("EventResult is not supported: ${bet.result}")
    }

    /**
     * For a system coupon the text is built from the system value and the bet count. Otherwise it
     * is the product of all coefficients: for example, 1.5 and 2.0 give 3.0, a single bet shows
     * its own coefficient, and an empty list gives 1.0.
     */
    private fun getCoefficientOrSystemValueCoupon(
        bets: List<CouponHistoryBetItem>,
        coupon: HistoryItemDetailsResponse.Coupon,
    ): StringVO = when (coupon.getCouponType()) {
        CouponType.SYSTEM ->
            StringVO.Resource(
                R.string.bet_system_type,
                coupon.system,
                bets.size,
            )
        else -> StringVO.Plain(
            bets
                .fold(1.0) { acc, item -> acc * item.coefficient }
                .asCoefficientString()
        )
    }

    /**
     * The ordinary-bet flag is checked first, so if both flags were set the line label would win.
     * Operations with neither flag get an empty label.
     */
    private fun getOperationType(operation: Operation): StringVO {
        return if (operation.isOrdinaryBet) {
            StringVO.Resource(R.string.profile_bet_type_line)
        }
        else if (operation.isSuperexpressBet) {
            StringVO.Resource(R.string.profile_bet_type_superexpress)
        }
        else {
            StringVO.Plain("")
        }
    }

    /**
     * A null timestamp becomes an empty string instead of failing.
     */
    private fun formatTimestamp(
        timestamp: Long?,
        dateFormat: DateFormat
    ): StringVO = StringVO.Plain(
        timestamp
            ?.let { dateFormat.format(it) }
            .orEmpty()
    )

    /**
     * Bet count is checked before system, so a one-bet coupon is SINGLE even when system > 0.
     * Coupons with zero or several bets and system 0 are EXPRESS.
     */
    private fun HistoryItemDetailsResponse.Coupon.getCouponType(): CouponType =
        if (bets.size == 1)
            CouponType.SINGLE
        else if (system > 0)
            CouponType.SYSTEM
        else
            CouponType.EXPRESS

    /**
     * Only calculated bets are split by amount. Other known types map straight to a status, and
     * unknown types fall back to the operation name.
     */
    private fun getBetTitle(operation: Operation): StringVO {
        return when (operation.operationType) {
            Operation.OperationType.BET_REGISTERED -> StringVO.Resource(R.string.history_bet_status_bet_not_calculated)
            Operation.OperationType.BET_SOLD -> StringVO.Resource(R.string.history_bet_status_sold)
            Operation.OperationType.BET_RETURNED -> StringVO.Resource(R.string.history_bet_status_returned)
            Operation.OperationType.BET_CALCULATED -> {
                when {
                    // Equality with the stake is checked before result > 0, so a full refund is
                    // titled returned rather than won, matching the NEUTRAL, no-win handling in
                    // getOperationCouponFromBet.
                    operation.result == abs(operation.stake) -> StringVO.Resource(R.string.history_bet_status_returned)
                    operation.result > 0 -> StringVO.Resource(R.string.history_bet_status_won)
                    else -> StringVO.Resource(R.string.history_bet_status_lost)
                }
            }

            else -> StringVO.Plain(operation.name)
        }
    }
}
