/*
 * Exposes LineEventData through the coupon module's IEventAdapter contract, mostly by reading
 * properties directly. Scores are converted to Int pairs, special scores are always absent, and
 * quotes are gathered by flattening the quote lists of all subcategories.
 */
package com.meldalor.subscription.commons.domain.adapter

import com.meldalor.core.sportbook.api.event.LineEventData
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.quote.LineSubcategoryData
import com.meldalor.core.sportbook.api.quote.domain.LineQuoteData
import com.meldalor.core.sportbook.api.timer.data.LiveTimer
import com.meldalor.coupon.api.domain.adapter.IEventAdapter
import com.meldalor.coupon.api.domain.data.EventQuotes

/**
 * Adapts [LineEventData] to [IEventAdapter]
 */
internal class EventAdapter : IEventAdapter<LineEventData, LineQuoteData> {
    override fun getEventId(event: LineEventData) = event.eventId
    override fun getRootEventId(event: LineEventData) = event.parentEventId
    override fun getDisciplineId(event: LineEventData) = event.disciplineId
    override fun getLineType(event: LineEventData): LineType? = event.lineType
    /**
     * Each side converts only when present, so a missing score2 gives Pair(score1 as Int, null).
     */
    override fun getScore(event: LineEventData): Pair<Int?, Int?> = Pair(
        event.score1?.toInt(),
        event.score2?.toInt()
    )

    /**
     * Line events supply no special score here, so both parts are always null.
     */
    override fun getSpecialScore(event: LineEventData): Pair<String?, String?> = Pair(null, null)
    override fun isScoreHiddenFromUser(event: LineEventData) = event.isScoreNotRequired
    override fun getEventStartTimeMillis(event: LineEventData) = event.startTimestampMillis
    override fun getLiveTimer(event: LineEventData): LiveTimer? = event.liveTimer
    override fun isBlocked(event: LineEventData) = event.isBlocked
    override fun isFinished(event: LineEventData) = event.isFinished
    /**
     * Quotes are concatenated in subcategory order, so an event with no subcategories yields an
     * empty list.
     */
    override fun getQuotes(event: LineEventData): EventQuotes<LineQuoteData> = EventQuotes(
        event.subcategories.flatMap { subcategory: LineSubcategoryData -> subcategory.quotes }, false
    )
}
