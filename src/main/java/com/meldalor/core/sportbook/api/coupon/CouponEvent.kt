/*
 * Holds one event's coupon-relevant data: ids, discipline, line type, per-team numeric and special
 * scores, timing, quotes grouped by market id, and blocked and score-not-required flags, in one
 * shape for full events and sub-events.
 */
package com.meldalor.core.sportbook.api.coupon

import com.meldalor.core.sportbook.api.event.EventTime
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.QuoteData

data class CouponEvent(
    val eventID: Int,
    val rootEventID: Int?,
    val disciplineID: Int,
    val lineType: LineType?,
    val team1Score: Int?,
    val team2Score: Int?,
    val team1SpecialScore: String?,
    val team2SpecialScore: String?,
    val eventTime: EventTime,
    val quotesByMarketID: Map<Int, List<QuoteData>>,
    val isScoreNotRequired: Boolean,
    val isBlocked: Boolean,
)
