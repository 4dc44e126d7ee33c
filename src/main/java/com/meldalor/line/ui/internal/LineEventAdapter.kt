/*
 * Presents line-event data through the bet-placement event adapter interface, so betting code
 * reads event fields without depending on the line model. Each method reads one property of the
 * given event, and only line type, score and quotes are converted.
 */
package com.meldalor.line.ui.internal

import com.meldalor.betting.domain.data.EventQuotes
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IEventAdapter
import com.meldalor.coupon.ui.vo.LiveTimer
import com.meldalor.line.domain.data.LineEventData
import com.meldalor.line.domain.data.LineQuoteData
import com.meldalor.sdk.line.model.LineType

internal class LineEventAdapter : IEventAdapter<LineEventData, LineQuoteData> {
    override fun getEventId(event: LineEventData): Int = event.eventId
    override fun getRootEventId(event: LineEventData) = event.parentEventId
    override fun getDisciplineId(event: LineEventData) = event.disciplineId
    /**
     * A missing line type is reported as UPCOMING instead of null.
     */
    override fun getLineType(event: LineEventData): LineType = event.lineType ?: LineType.UPCOMING
    /**
     * Each score is converted with toInt, and a missing score stays null in its slot of the pair.
     */
    override fun getScore(event: LineEventData) = Pair(event.score1?.toInt(), event.score2?.toInt())
    override fun isScoreHiddenFromUser(event: LineEventData) = event.isScoreNotRequired
    override fun getEventStartTimeMillis(event: LineEventData) = event.startTimestampMillis
    override fun getLiveTimer(event: LineEventData): LiveTimer? = event.liveTimer
    override fun isBlocked(event: LineEventData) = event.isBlocked
    override fun isFinished(event: LineEventData) = event.isFinished
    /**
     * Quotes from all subcategories are flattened into one list in subcategory order, and the
     * second EventQuotes argument is always false.
     */
    override fun getQuotes(event: LineEventData) = EventQuotes(event.subcategories.flatMap { it.quotes }, false)
}
