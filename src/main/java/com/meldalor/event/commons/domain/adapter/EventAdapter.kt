/*
 * Adapts EventData to the IEventAdapter interface by reading each answer straight from the event's
 * fields, and keeps no state of its own.
 */
package com.meldalor.event.commons.domain.adapter

import com.solrerix.domain.event.model.EventData
import com.solrerix.domain.event.model.QuoteData
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.timer.data.LiveTimer
import com.meldalor.coupon.api.domain.adapter.IEventAdapter
import com.meldalor.coupon.api.domain.data.EventQuotes

import kotlin.Pair

class EventAdapter : IEventAdapter<EventData, QuoteData> {

    override fun getEventId(event: EventData): Int = event.eventId

    override fun getRootEventId(event: EventData): Int? = event.eventRootId

    override fun getDisciplineId(event: EventData): Int? = event.tournamentInfo.disciplineId

    override fun getLineType(event: EventData): LineType? = event.lineType

    /**
     * Keeps the stored order, so score1=2 and score2=1 give (2, 1); either side may be null.
     */
    override fun getScore(event: EventData): Pair<Int?, Int?> =
        event.scoreInfo.score1 to event.scoreInfo.score2

    /**
     * No special score is read from EventData, so both sides are always null.
     */
    override fun getSpecialScore(event: EventData): Pair<String?, String?> = null to null

    /**
     * The score counts as hidden exactly when the event marks it as not required.
     */
    override fun isScoreHiddenFromUser(event: EventData): Boolean = event.scoreInfo.isScoreNotRequired

    override fun getEventStartTimeMillis(event: EventData): Long? = event.startTimeMillis

    override fun getLiveTimer(event: EventData): LiveTimer? = event.liveTimer

    override fun isBlocked(event: EventData): Boolean? = event.isBlocked

    override fun isFinished(event: EventData): Boolean? = event.isFinished

    /**
     * Wraps the event's quote list unchanged together with a constant false flag.
     */
    override fun getQuotes(event: EventData): EventQuotes<QuoteData> =
        EventQuotes(event.quotes, false)
}
