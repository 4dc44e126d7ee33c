/*
 * Lets betting code read EventData through IEventAdapter without depending on this module's model.
 * Most getters return one field unchanged. Only the score and the quotes are reshaped.
 */
package com.meldalor.event.domain.internal.adapter

import com.meldalor.betting.domain.data.EventQuotes
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IEventAdapter
import com.meldalor.event.domain.model.EventData
import com.meldalor.event.domain.model.QuoteData

class EventAdapter : IEventAdapter<EventData, QuoteData> {

    override fun getEventId(event: EventData) = event.eventId

    override fun getRootEventId(event: EventData) = event.eventRootId

    override fun getDisciplineId(event: EventData) = event.disciplineId

    override fun getLineType(event: EventData) = event.lineType

    /**
     * Each score is converted with toInt, and a side stays null when its field is null.
     */
    override fun getScore(event: EventData): Pair<Int?, Int?> {
        return Pair(event.score1?.toInt(), event.score2?.toInt())
    }

    override fun isScoreHiddenFromUser(event: EventData) = event.isScoreNotRequired

    override fun getEventStartTimeMillis(event: EventData) = event.startTimeMillis

    override fun getLiveTimer(event: EventData) = event.liveTimer

    override fun isBlocked(event: EventData) = event.isBlocked

    override fun isFinished(event: EventData) = event.isFinished

    /**
     * Quotes from every subcategory are flattened in order into one list, and regularTimeBet is
     * always false here.
     */
    override fun getQuotes(event: EventData) = EventQuotes(
        quotes = event.subcategories.flatMap { it.quotes },
        regularTimeBet = false
    )

}
