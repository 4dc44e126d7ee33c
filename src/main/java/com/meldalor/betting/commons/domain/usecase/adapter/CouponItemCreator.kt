/*
 * Builds a CouponItem from an event and a quote of any types by reading each field through the two
 * adapters. Where both sides could supply the event id, the quote's value wins. Missing values are
 * filled with fixed defaults, so every nullable adapter result still yields a complete item.
 */
package com.meldalor.betting.commons.domain.usecase.adapter

import com.meldalor.betting.api.domain.usecase.adapter.ICouponItemCreator
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.coupon.api.domain.adapter.IEventAdapter
import com.meldalor.coupon.api.domain.adapter.IQuoteAdapter
import com.meldalor.coupon.api.domain.data.BetAnalyticsInfo
import com.meldalor.coupon.api.domain.data.BetSource
import com.meldalor.coupon.api.domain.data.CouponItem

/**
 * Holds only the two adapters and keeps nothing between calls, so one instance can build items for
 * any number of event and quote pairs.
 */
class CouponItemCreator<E, Q>(
    private val eventAdapter: IEventAdapter<in E, out Q>,
    private val quoteAdapter: IQuoteAdapter<in Q>
) : ICouponItemCreator<E, Q> {

    /**
     * A non-null isCombo overrides the quote's own combo flag, while null defers to
     * quoteAdapter.isCombo.
     */
    override fun createCouponItem(event: E, quote: Q, source: BetSource, isCombo: Boolean?): CouponItem {
        // Null adapter values fall back to an UPCOMING line, discipline -1, score pairs of nulls,
        // quote value 0.0 and false for the blocked, finished and removed flags. For ids, take an
        // event with no root id and a quote whose event id is 42: rootEventID and eventID both
        // become 42. If the quote also gives null, both use the event's own id. The positional
        // null fills whichever CouponItem parameter follows analyticsInfo.
        return CouponItem(
            lineType = eventAdapter.getLineType(event) ?: LineType.UPCOMING,
            disciplineID = eventAdapter.getDisciplineId(event) ?: -1,
            rootEventID = eventAdapter.getRootEventId(event) ?: quoteAdapter.getEventId(quote) ?: eventAdapter.getEventId(event),
            eventID = quoteAdapter.getEventId(quote) ?: eventAdapter.getEventId(event),
            eventKindID = quoteAdapter.getEventKindID(quote),
            eventName = quoteAdapter.getEventName(quote),
            score = eventAdapter.getScore(event) ?: Pair(null, null),
            specialScore = eventAdapter.getSpecialScore(event) ?: Pair(null, null),
            isScoreHiddenFromUser = eventAdapter.isScoreHiddenFromUser(event),
            startTimeMillis = eventAdapter.getEventStartTimeMillis(event),
            liveTimer = eventAdapter.getLiveTimer(event),
            quoteID = quoteAdapter.getQuoteID(quote),
            quoteName = quoteAdapter.getQuoteName(quote),
            quoteValue = quoteAdapter.getQuoteValue(quote) ?: 0.0,
            paramValue = quoteAdapter.getParamValue(quote),
            lowParamValue = quoteAdapter.getLowParamValue(quote),
            highParamValue = quoteAdapter.getHighParamValue(quote),
            paramString = quoteAdapter.getParamString(quote),
            hasFlexParam = quoteAdapter.hasFlexParam(quote),
            isEventBlocked = eventAdapter.isBlocked(event) ?: false,
            isEventFinished = eventAdapter.isFinished(event) ?: false,
            isQuoteBlocked = quoteAdapter.isBlocked(quote) ?: false,
            isQuoteRemoved = quoteAdapter.isRemoved(quote) ?: false,
            isIncompatible = quoteAdapter.isIncompatible(quote),
            isCombo = isCombo ?: quoteAdapter.isCombo(quote),
            analyticsInfo = BetAnalyticsInfo(source),
            null,
            comboVariants = quoteAdapter.getComboVariants(quote),
            comboParts = quoteAdapter.getComboParts(quote)
        )
    }
}
