/*
 * Builds SDK line-model objects from top-section DTOs, one new object per call with no shared
 * state. Event conversion turns millisecond times into seconds, takes the score from the first
 * cell of the first score row, and lets a caller override the id. Quote conversion copies the cell
 * fields across one to one.
 */
package com.meldalor.top.domain.converter

import androidx.core.util.Pair
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.Quote
import com.meldalor.sdk.top.model.CellDTO
import com.meldalor.sdk.top.model.TopEventDTO

object TopConverter {
    fun topEventDtoToEvent(topEventDTO: TopEventDTO, eventID: Int? = null): Event =
        Event().also { event ->
            event.id = eventID ?: topEventDTO.id
            event.name = topEventDTO.eventName
            // A null millisecond value stays null instead of failing.
            event.startTimestamp = topEventDTO.startTimeTimestampMillis?.let { it / 1000 }
            // Таймер приходит в ms, а в Event хранятся секунды
            event.setTimerTimestamp(topEventDTO.timerTimestampMillis?.let { it / 1000 })
            // Division happens before narrowing, so only the seconds count has to fit into Int.
            event.timerSeconds = topEventDTO.timerMillis?.let { (it / 1000).toInt() }
            event.timerDirection = topEventDTO.timerDirection
            event.sportKind = topEventDTO.disciplineId
            event.sportKindName = topEventDTO.disciplineName
            event.sportId = topEventDTO.tournamentId
            event.sportName = topEventDTO.tournamentName
            event.team1 = topEventDTO.team1Name
            event.team2 = topEventDTO.team2Name
            // An empty scores list or an empty first row leaves the score null.
            event.score = topEventDTO.scores.firstOrNull()
                ?.firstOrNull()
                ?.let {
                    val score1 = it.score1?.toIntOrNull()
                    val score2 = it.score2?.toIntOrNull()
                    // If either side fails to parse, the whole score is dropped. For example,
                    // score1 "2" with score2 "x" gives null, not half a pair.
                    if (score1 == null || score2 == null) null else Pair(score1, score2)
                }
            event.lineType = topEventDTO.lineType
            event.translationProviders = topEventDTO.translationProviders
        }

    /**
     * factorId becomes the quote id.
     */
    fun cellDtoToQuote(cellDTO: CellDTO): Quote =
        Quote().also { quote ->
            quote.id = cellDTO.factorId
            quote.param = cellDTO.param
            quote.paramValue = cellDTO.paramValue
            quote.value = cellDTO.value
            quote.cartEventNameParametered = cellDTO.cartEventNameParametered
            quote.cartQuoteNameParametered = cellDTO.cartQuoteNameParametered
            quote.setCartEventName(cellDTO.cartEventName)
            quote.cartQuoteName = cellDTO.cartQuoteName
        }
}
