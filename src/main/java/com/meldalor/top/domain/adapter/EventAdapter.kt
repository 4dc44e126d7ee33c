/*
 * Adapts top-event DTOs and their cells to the betting layer's event interface, giving it line
 * type, score, timer and quotes.
 */
package com.meldalor.top.domain.adapter

import com.meldalor.betting.domain.data.EventQuotes
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IEventAdapter
import com.meldalor.coupon.ui.vo.LiveTimer
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.top.model.CellDTO
import com.meldalor.sdk.top.model.TopEventDTO

internal class EventAdapter(
    private val eventContainsAllQuotes: Boolean
) : IEventAdapter<TopEventDTO, CellDTO> {
    /**
     * Events without a line type count as upcoming.
     */
    override fun getLineType(event: TopEventDTO) = event.lineType ?: LineType.UPCOMING

    override fun getDisciplineId(event: TopEventDTO) = event.disciplineId

    /**
     * The root id equals the event id.
     */
    override fun getRootEventId(event: TopEventDTO) = event.id

    override fun getEventId(event: TopEventDTO) = event.id

    /**
     * Reads only the first score of the first list; missing or unparsable sides become null, so
     * "2" and "x" give 2 to null.
     */
    override fun getScore(event: TopEventDTO) =
        event.scores.firstOrNull()?.firstOrNull()?.let {
            it.score1?.toIntOrNull() to it.score2?.toIntOrNull()
        } ?: (null to null)

    override fun getEventStartTimeMillis(event: TopEventDTO) = event.startTimeTimestampMillis

    override fun getLiveTimer(event: TopEventDTO): LiveTimer? {
        // No timer millis means no live timer.
        return event.timerMillis?.let {
            LiveTimer(
                it,
                event.timerDirection,
                event.timerTimestampMillis,
                null
            )
        }
    }

    override fun isBlocked(event: TopEventDTO) = event.isBlocked()

    override fun isFinished(event: TopEventDTO) = false

    /**
     * Flattens the cells of every non-title row in all markets; the constructor flag is passed
     * along unchanged.
     */
    override fun getQuotes(event: TopEventDTO) =
        EventQuotes(
            event.markets.flatMap { market -> market.rows.filterNot { it.isTitle() }.flatMap { row -> row.cells } },
            eventContainsAllQuotes
        )

    override fun isScoreHiddenFromUser(event: TopEventDTO) = false
}
