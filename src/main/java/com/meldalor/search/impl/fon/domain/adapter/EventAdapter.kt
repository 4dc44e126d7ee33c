/*
 * Adapts LineEventData to the coupon module's IEventAdapter by reading the event's own fields.
 * Only the score, special score and quotes are reshaped on the way.
 */
package com.meldalor.search.impl.fon.domain.adapter

import com.meldalor.core.sportbook.api.event.LineEventData
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.quote.LineSubcategoryData
import com.meldalor.core.sportbook.api.quote.domain.LineQuoteData
import com.meldalor.core.sportbook.api.timer.data.LiveTimer
import com.meldalor.coupon.api.domain.adapter.IEventAdapter
import com.meldalor.coupon.api.domain.data.EventQuotes

internal class EventAdapter : IEventAdapter<LineEventData, LineQuoteData> {
    override fun getEventId(event: LineEventData) = event.eventId

    override fun getRootEventId(event: LineEventData) = event.parentEventId

    override fun getDisciplineId(event: LineEventData) = event.disciplineId

    override fun getLineType(event: LineEventData): LineType? = event.lineType

    /**
     * Each side is converted with toInt on its own, and a null side stays null. For example, a
     * missing score1 with score2 present yields (null, score2 as Int).
     */
    override fun getScore(event: LineEventData) = event.score1?.toInt() to event.score2?.toInt()

    /**
     * Always reports no special score, with both sides null.
     */
    override fun getSpecialScore(event: LineEventData) = null to null

    override fun isScoreHiddenFromUser(event: LineEventData) = event.isScoreNotRequired

    override fun getEventStartTimeMillis(event: LineEventData) = event.startTimestampMillis

    override fun getLiveTimer(event: LineEventData): LiveTimer? = event.liveTimer

    override fun isBlocked(event: LineEventData) = event.isBlocked

    override fun isFinished(event: LineEventData) = event.isFinished

    /**
     * Concatenates the quotes of every subcategory in order, so subcategories holding 2 and 3
     * quotes give a list of 5. The set is always flagged with hasFullDataSet = false.
     */
    override fun getQuotes(event: LineEventData): EventQuotes<LineQuoteData> {
        return EventQuotes(
            quotes = event.subcategories.flatMap(LineSubcategoryData::quotes),
            hasFullDataSet = false,
        )
    }
}
