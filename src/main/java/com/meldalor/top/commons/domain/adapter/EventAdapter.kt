/*
 * Adapts sportsbook Event objects to the coupon layer's IEventAdapter contract, mostly by reading
 * event fields directly. The EventTime subtype decides the time data: an upcoming event gives a
 * start time, a live event with a timer gives a LiveTimer, and any other case gives null. Quotes
 * from all markets are flattened into one EventQuotes, tagged with the constructor flag.
 */
package com.meldalor.top.commons.domain.adapter

import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.core.sportbook.api.event.EventQuote
import com.meldalor.core.sportbook.api.event.EventTime
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.timer.data.LiveTimer
import com.meldalor.coupon.api.domain.adapter.IEventAdapter
import com.meldalor.coupon.api.domain.data.EventQuotes

/**
 * eventContainsAllQuotes is passed unchanged into every EventQuotes built by getQuotes.
 */
class EventAdapter(private val eventContainsAllQuotes: Boolean) : IEventAdapter<Event, EventQuote> {
    override fun getLineType(event: Event): LineType {
        // An event with no line type is treated as upcoming.
        return event.lineType ?: LineType.UPCOMING
    }

    override fun getDisciplineId(event: Event): Int? {
        return event.metaInfo.disciplineID
    }

    /**
     * The root ID is the event's own ID, so root and event IDs are the same for every event.
     */
    override fun getRootEventId(event: Event): Int? {
        return event.eventID
    }

    override fun getEventId(event: Event): Int {
        return event.eventID
    }

    /**
     * Scores are parsed from strings per team, so a missing or non-numeric score nulls only that
     * side; for example, "2" and "x" give Pair(2, null).
     */
    override fun getScore(event: Event): Pair<Int?, Int?> {
        return Pair(
            first = event.eventScores?.mainTimeScore?.team1Score?.currentScore?.toIntOrNull(),
            second = event.eventScores?.mainTimeScore?.team2Score?.currentScore?.toIntOrNull()
        )
    }

    override fun getSpecialScore(event: Event): Pair<String?, String?> {
        return Pair(
            first = event.eventScores?.mainTimeScore?.team1Score?.currentSpecialScore,
            second = event.eventScores?.mainTimeScore?.team2Score?.currentSpecialScore
        )
    }

    override fun getEventStartTimeMillis(event: Event): Long? {
        val eventTime = event.eventTime
        return if (eventTime is EventTime.Upcoming) {
            eventTime.startTimeTimestampMillis
        } else {
            null
        }
    }

    override fun getLiveTimer(event: Event): LiveTimer? {
        val eventTime = event.eventTime
        // Only a live event carrying a timer yields a LiveTimer, and its last argument is always
        // null.
        return if (eventTime is EventTime.Live.WithTimer) {
            LiveTimer(
                eventTime.timerMillis,
                eventTime.timerDirection.value,
                eventTime.timerTimestampMillis,
                null
            )
        } else {
            null
        }
    }

    override fun isBlocked(event: Event): Boolean? {
        return event.isBlocked
    }

    override fun isFinished(event: Event): Boolean? {
        return false
    }

    /**
     * Two flattens are needed: each market value is a list whose items hold quote lists. For
     * example, two markets, each with one item of three quotes, give six quotes.
     */
    override fun getQuotes(event: Event): EventQuotes<EventQuote> {
        return EventQuotes(
            event.quotesByMarketID
                .map { it.value }
                .flatten()
                .map { it.quotes }
                .flatten(),
            eventContainsAllQuotes
        )
    }

    override fun isScoreHiddenFromUser(event: Event): Boolean {
        return false
    }
}
