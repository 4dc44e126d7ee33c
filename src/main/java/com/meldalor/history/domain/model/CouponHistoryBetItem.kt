/*
 * Holds one bet row of a coupon-history entry and builds it from a BetInfo response. The builder
 * maps the raw result string to CouponBetResult and hides both scores when the response asks for
 * it. It formats a start time only for bets whose raw score is absent.
 */
package com.meldalor.history.domain.model

import com.meldalor.data.util.DateFormatFactory
import com.meldalor.sdk.history.model.BetInfo

import java.io.Serializable

data class CouponHistoryBetItem(
    val score: String?,
    val eventId: Int? = null,
    val rootEventID: Int? = null,
    val eventName: String?,
    val paramText: String?,
    val resultScore: String?,
    val betName: String,
    val disciplineId: Int?,
    val result: CouponBetResult,
    val coefficient: Double,
    val time: String?,
    val shouldShowState: Boolean = true,
    val shouldShowCoefficient: Boolean = true
) : Serializable {

    companion object {

        fun fromDTO(
            data: BetInfo,
            shouldShowState: Boolean,
            shouldShowCoefficient: Boolean,
            dateFormatFactory: DateFormatFactory
        ): CouponHistoryBetItem {
            // A null flag counts as false, so scores stay visible unless the flag is explicitly
            // true.
            val dontShowScore = data.isDontShowScore == true
            // Both "sold" and "sell" map to SOLD. Any other result string throws
            // IllegalStateException, so one unknown value fails the whole conversion.
            return CouponHistoryBetItem(
                score = if (dontShowScore) null else data.score,
                eventId = data.eventId.toInt(),
                rootEventID = data.rootEventId.toInt(),
                eventName = data.eventName,
                paramText = data.paramText,
                resultScore = if (data.isDontShowScore == true) null else data.resultScore,
                betName = data.name,
                disciplineId = data.disciplineId,
                result = when (data.result) {
                    "win" -> CouponBetResult.WIN
                    "lose" -> CouponBetResult.LOSE
                    "return" -> CouponBetResult.RETURN
                    "cancel" -> CouponBetResult.CANCEL
                    "none" -> CouponBetResult.NONE
                    "sold", "sell" -> CouponBetResult.SOLD
                    else -> throw IllegalStateException("EventResult is not supported: ${data.result}")
                },
                coefficient = data.factorValue,
                time = if (data.score == null) {
                    // This checks the raw score, not the hidden one. A bet with score "1:0" and
                    // dontShowScore true gets a null score and also a null time. A missing start
                    // time leaves time null.
                    data.eventStartTimeMillis?.let { dateFormatFactory.getDateTimeWithoutYear().format(it) }
                } else {
                    null
                },
                shouldShowState = shouldShowState,
                shouldShowCoefficient = shouldShowCoefficient
            )
        }
    }
}
