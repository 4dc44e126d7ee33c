/*
 * Adapts a sportbook CouponEvent to the coupon module's IEventAdapter, reading ids, scores and the
 * blocked flag straight off the event. Time answers come from the event's eventTime type: an
 * upcoming event gives a start time, a live event with a timer gives a LiveTimer, and a finished
 * event makes isFinished true. getQuotes flattens the quote groups, which are keyed by market,
 * into one list.
 */
package com.meldalor.line.commons.ui.adapter

import com.meldalor.core.sportbook.api.coupon.CouponEvent
import com.meldalor.core.sportbook.api.event.EventQuote
import com.meldalor.core.sportbook.api.event.EventTime
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.QuoteData
import com.meldalor.core.sportbook.api.timer.data.LiveTimer
import com.meldalor.coupon.api.domain.adapter.IEventAdapter
import com.meldalor.coupon.api.domain.data.EventQuotes

class LineEventAdapter : IEventAdapter<CouponEvent, EventQuote> {
    override fun getEventId(event: CouponEvent) = event.eventID

    override fun getRootEventId(event: CouponEvent) = event.rootEventID

    override fun getDisciplineId(event: CouponEvent) = event.disciplineID

    override fun getLineType(event: CouponEvent): LineType? = event.lineType

    override fun getScore(event: CouponEvent) = Pair(event.team1Score, event.team2Score)

    override fun getSpecialScore(event: CouponEvent) = Pair(
        event.team1SpecialScore,
        event.team2SpecialScore,
    )

    override fun isScoreHiddenFromUser(event: CouponEvent) = event.isScoreNotRequired

    /**
     * Returns null unless eventTime is Upcoming, so live and finished events have no start time.
     */
    override fun getEventStartTimeMillis(event: CouponEvent): Long? = (event.eventTime as? EventTime.Upcoming)
        ?.startTimeTimestampMillis

    /**
     * Only the Live.WithTimer case yields a timer, and it is built without a system timestamp; any
     * other eventTime, including live without a timer, gives null.
     */
    override fun getLiveTimer(event: CouponEvent): LiveTimer? = (event.eventTime as? EventTime.Live.WithTimer)
        ?.let { liveTime ->
            LiveTimer(
                timerMillis = liveTime.timerMillis,
                timerDirection = liveTime.timerDirection.value,
                timerTimestampMillis = liveTime.timerTimestampMillis,
                systemTimestampMillis = null,
            )
        }

    override fun isBlocked(event: CouponEvent) = event.isBlocked

    override fun isFinished(event: CouponEvent) = event.eventTime is EventTime.Finished

    /**
     * Flattens in two passes: each map entry adds its QuoteData list, then each QuoteData adds its
     * quotes. For example, two markets with two and one QuoteData of three quotes each give nine
     * quotes. Order follows map iteration, then list order. hasFullDataSet is always reported as
     * false.
     */
    override fun getQuotes(event: CouponEvent): EventQuotes<EventQuote> {
        val quotesByMarketID = event.quotesByMarketID
        val quoteData = mutableListOf<QuoteData>().apply {
            quotesByMarketID.forEach { entry ->
                addAll(entry.value)
            }
        }
        val quotes = mutableListOf<EventQuote>().apply {
            quoteData.forEach { data ->
                addAll(data.quotes)
            }
        }
        return EventQuotes(
            quotes = quotes,
            hasFullDataSet = false,
        )
    }
}
