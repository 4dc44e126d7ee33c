/*
 * Holds the display and betting state of one coupon selection: event, score, timing, quote value
 * with its parameters, and block, finish and removal flags.
 */
package com.meldalor.coupon.domain.data

import com.meldalor.betting2.domain.data.BetAnalyticsInfo
import com.meldalor.coupon.ui.vo.LiveTimer
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.sdk.line.model.LineType

data class CouponItem(
    val lineType: LineType,
    val disciplineID: Int,
    val rootEventID: Int,
    val eventID: Int,
    val eventName: String,
    val score: Pair<Int?, Int?>,
    val isScoreHiddenFromUser: Boolean,
    val startTimeMillis: Long?,
    val liveTimer: LiveTimer?,
    val quoteID: Int,
    val quoteName: String,
    val quoteValue: Double,
    val paramValue: Int?,
    val paramString: String?,
    val hasFlexParam: Boolean?,
    val isEventBlocked: Boolean,
    val isEventFinished: Boolean,
    val isQuoteBlocked: Boolean,
    val isQuoteRemoved: Boolean,
    val analyticsInfo: BetAnalyticsInfo?
) {
    /**
     * Built anew on each read from eventID, quoteID, paramValue and hasFlexParam, so it follows
     * any copy() that changes them.
     */
    val compositeQuoteID: CompositeQuoteID
        get() = CompositeQuoteID(eventID, quoteID, paramValue, hasFlexParam)
}
