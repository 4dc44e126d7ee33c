/*
 * Builds the display model for one bet of a history coupon from a BetInfo plus live event data.
 * fromDTO looks up the event's EventMisc to add the current score and timer. It maps the result
 * string to CouponBetResult and formats a start date only for bets without a score.
 */
package com.meldalor.history.api.domain.model

import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.sportbook.api.eventupdater.EventMisc
import com.meldalor.core.sportbook.api.timer.data.LiveTimer
import com.meldalor.coupon.api.domain.data.BetInfo
import java.io.Serializable

data class CouponHistoryBetItem(
    val isDontShowScore: Boolean,
    val betScore: String?,
    val currentScore: String?,
    val eventId: Int? = null,
    val rootEventID: Int? = null,
    val eventName: String?,
    val paramText: String?,
    val resultScore: String?,
    val betName: String,
    val disciplineId: Int?,
    val result: CouponBetResult,
    val coefficient: Double,
    val time: String?, // event start date, set only when betScore is absent
    val timer: LiveTimer? = null,
    val shouldShowState: Boolean = true,
    val shouldShowCoefficient: Boolean = true
) : Serializable {

    companion object {

        fun fromDTO(
            data: BetInfo,
            shouldShowState: Boolean,
            shouldShowCoefficient: Boolean,
            dateFormatFactory: IDateFormatFactory,
            eventMiscs: Map<Int, EventMisc>
        ): CouponHistoryBetItem {

            // The lookup uses the id after toInt. With no entry, currentScore and timer both stay
            // null.
            val misc = eventMiscs[data.eventId.toInt()]
            // Both sides are needed: score1 2 and score2 1 give "2:1", while a missing side leaves
            // currentScore null.
            val currentScore = if (misc?.score1 != null && misc.score2 != null) {
                misc.score1 + ":" + misc.score2
            } else null

            // Unlike CouponBetResult.of, the result mapping below accepts both "sold" and "sell".
            // It throws IllegalStateException for any other value, so an unknown result fails the
            // whole conversion.
            return CouponHistoryBetItem(
                isDontShowScore = data.dontShowScore ?: false,
                betScore = data.score,
                currentScore = currentScore,
                eventId = data.eventId.toInt(),
                rootEventID = data.rootEventId.toInt(),
                eventName = data.eventName,
                paramText = data.paramText,
                resultScore = data.resultScore,
                betName = data.name,
                disciplineId = data.disciplineId,
                result = when (data.result) {
                    "cancel" -> CouponBetResult.CANCEL
                    "return" -> CouponBetResult.RETURN
                    "win" -> CouponBetResult.WIN
                    "lose" -> CouponBetResult.LOSE
                    "none" -> CouponBetResult.NONE
                    "sold", "sell" -> CouponBetResult.SOLD
                    else -> error("EventResult is not supported: ${data.result}")
                },
                coefficient = data.factorValue,
                time = if (data.score == null) data.getEventStartTimeMillis()?.let {
                    // Runs only when data.score is null and a start time exists; otherwise time
                    // stays null.
                    dateFormatFactory.dateTimeWithoutYear.format(it)
                } else null,
                timer = misc?.timer,
                shouldShowState = shouldShowState,
                shouldShowCoefficient = shouldShowCoefficient
            )
        }
    }
}
