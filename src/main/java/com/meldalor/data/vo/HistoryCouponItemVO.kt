/*
 * Converts a betting-history BetInfo into a serializable view object for a coupon list. The
 * companion factory copies most fields directly, fills placeholders in the event name, and maps
 * the raw result through ICouponVO.parseResult.
 */
package com.meldalor.data.vo

import com.meldalor.sdk.history.model.BetInfo
import java.io.Serializable

/**
 * Only the two display flags are var, so they can be changed after construction, and both default
 * to true.
 */
data class HistoryCouponItemVO(
    val score: String?,
    val eventId: Long,
    val betName: String,
    val eventName: String?,
    val resultScore: String?,
    val paramText: String?,
    val disciplineId: Int?,
    val result: ICouponVO.Result,
    val coefficient: Double,
    val time: Long?,
    var shouldShowState: Boolean = true,
    var shouldShowCoefficient: Boolean = true,
) : ICouponVO(), Serializable {

    companion object {
        fun fromDTO(
            data: BetInfo,
            shouldShowState: Boolean,
            shouldShowCoefficient: Boolean
        ): HistoryCouponItemVO {
            // Placeholder matching ignores case. A null paramText removes both placeholders, and a
            // null eventName stays null. For example, "Total %F" with paramText "2.5" becomes
            // "Total (2.5)".
            return HistoryCouponItemVO(
                score = data.score,
                eventId = data.eventId,
                betName = data.name,
                // "%P" is replaced by the parameter text, "%F" by the parameter text in parentheses
                eventName = data.eventName?.replace("%P", data.paramText ?: "", true)?.replace(
                    "%F",
                    data.paramText?.let { "($it)" }.orEmpty(),
                    true
                ),
                resultScore = data.resultScore,
                paramText = data.paramText,
                disciplineId = data.disciplineId,
                result = ICouponVO.parseResult(data.result),
                coefficient = data.factorValue,
                time = data.eventStartTimeMillis,
                shouldShowCoefficient = shouldShowCoefficient,
                shouldShowState = shouldShowState
            )
        }
    }
}
