/*
 * Builds a CouponItem from one event and one quote by reading each field through the event and
 * quote adapters. Gaps are filled with fixed defaults, and the item is tagged with the bet source
 * for analytics. The class holds no state beyond the two adapters, so one instance can create
 * items for any pair.
 */
package com.meldalor.betting.domain.usecase.betplace.core.adapter

import com.meldalor.betting2.domain.data.BetAnalyticsInfo
import com.meldalor.betting2.domain.data.BetSource
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.sdk.line.model.LineType

/**
 * Создатель купонного айтема
 */
class CouponItemCreator<E, Q>(
        eventAdapter: IEventAdapter<E, Q>,
        quoteAdapter: IQuoteAdapter<Q>
) : ICouponItemCreator<E, Q> {

    private val eventAdapter: IEventAdapter<E, Q> = eventAdapter
    private val quoteAdapter: IQuoteAdapter<Q> = quoteAdapter

    override fun createCouponItem(event: E, quote: Q, source: BetSource): CouponItem {
        // Quote data wins for the event id: if the quote reports event 7 and the event itself is
        // 5, eventID is 7. rootEventID takes the event's root id first, then 7, then 5. Missing
        // values become UPCOMING, discipline -1, empty names, quote value 0.0, false flags and a
        // pair of null scores; start time, timer and both params stay nullable.
        return CouponItem(
                lineType = eventAdapter.getLineType(event) ?: LineType.UPCOMING,
                disciplineID = eventAdapter.getDisciplineId(event) ?: -1,
                rootEventID = eventAdapter.getRootEventId(event) ?: quoteAdapter.getEventId(quote) ?: eventAdapter.getEventId(event),
                eventID = quoteAdapter.getEventId(quote) ?: eventAdapter.getEventId(event),
                eventName = quoteAdapter.getEventName(quote) ?: "",
                score = eventAdapter.getScore(event) ?: Pair(null, null),
                isScoreHiddenFromUser = eventAdapter.isScoreHiddenFromUser(event),
                startTimeMillis = eventAdapter.getEventStartTimeMillis(event),
                liveTimer = eventAdapter.getLiveTimer(event),
                quoteID = quoteAdapter.getQuoteID(quote),
                quoteName = quoteAdapter.getQuoteName(quote) ?: "",
                quoteValue = quoteAdapter.getQuoteValue(quote) ?: 0.0,
                paramValue = quoteAdapter.getParamValue(quote),
                paramString = quoteAdapter.getParamString(quote),
                hasFlexParam = quoteAdapter.hasFlexParam(quote) ?: false,
                isEventBlocked = eventAdapter.isBlocked(event) ?: false,
                isEventFinished = eventAdapter.isFinished(event) ?: false,
                isQuoteBlocked = quoteAdapter.isBlocked(quote) ?: false,
                isQuoteRemoved = quoteAdapter.isRemoved(quote) ?: false,
                analyticsInfo = BetAnalyticsInfo(source)
        )
    }
}
