/*
 * Holds one coupon entry's event, quote and status data as an immutable value and derives a
 * composite quote key plus two completeness flags from it. isNotFound builds on isIncomplete, so
 * both depend on the nullable eventName and quoteName.
 */
package com.meldalor.coupon.api.domain.data

import com.meldalor.core.api.domain.ComboParts
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.timer.data.LiveTimer

data class CouponItem(
    val lineType: LineType,
    val disciplineID: Int,
    val rootEventID: Int,
    val eventID: Int,
    val eventKindID: String?,
    val eventName: String?,
    val score: Pair<Int?, Int?>,
    val specialScore: Pair<String?, String?>?,
    val isScoreHiddenFromUser: Boolean,
    val startTimeMillis: Long?,
    val liveTimer: LiveTimer?,
    val quoteID: Int,
    val quoteName: String?,
    val quoteValue: Double,
    val paramValue: Int?,
    val lowParamValue: Int?,
    val highParamValue: Int?,
    val paramString: String?,
    val hasFlexParam: Boolean?,
    val isEventBlocked: Boolean,
    val isEventFinished: Boolean,
    val isQuoteBlocked: Boolean,
    val isQuoteRemoved: Boolean,
    val isIncompatible: Boolean?,
    val isCombo: Boolean,
    val analyticsInfo: BetAnalyticsInfo?,
    val lastUpdateError: CouponUpdateError?,
    val comboVariants: Map<String, Set<Int>>?,
    val comboParts: ComboParts?
) {

    /**
     * This is rebuilt on every access, not cached. rootEventID becomes the parent event ID and
     * paramValue the quote parameter.
     */
    val compositeQuoteID: CompositeQuoteID
        get() = CompositeQuoteID(
            eventId = eventID,
            quoteId = quoteID,
            eventKindID = eventKindID,
            quoteParam = paramValue,
            flexParam = hasFlexParam,
            parentEventID = rootEventID
        )

    /**
     * Информация об элементе корзины неполная: отсутствует название ивента или котировки.
     */
    val isIncomplete: Boolean
        get() {
            return (eventName == null) || (quoteName == null)
        }

    /**
     * This is true only when a name is missing and the quote is removed. For example, eventName
     * set, quoteName null and isQuoteRemoved true gives true.
     */
    val isNotFound: Boolean
        get() = this.isIncomplete && this.isQuoteRemoved
}
