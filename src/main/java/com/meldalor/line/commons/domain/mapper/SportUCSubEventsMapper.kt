/*
 * Turns the child events of a root event into SubEvent objects. Each one gets its quotes from the
 * injected quotes mapper, compared against its previous state looked up by event ID. Discipline
 * and tournament data come from the root event, not from the child. The time is the same EventTime
 * for every child.
 */
package com.meldalor.line.commons.domain.mapper

import com.meldalor.core.sportbook.api.event.EventCommentExtractor
import com.meldalor.core.sportbook.api.event.EventCommentType
import com.meldalor.core.sportbook.api.event.EventMetaInfo
import com.meldalor.core.sportbook.api.event.EventTime
import com.meldalor.core.sportbook.api.event.SubEvent
import com.meldalor.line.commons.domain.data.SportEvent
import javax.inject.Inject

/**
 * Мапит список дочерних событий
 */
class SportUCSubEventsMapper @Inject constructor(
    private val quotesMapper: ISportUCQuotesMapper
) : ISportUCSubEventsMapper {

    /**
     * prevEventsByEventId and eventKindsByEventID are keyed by the child's eventID. A missing key
     * means no previous quotes or no extra kinds.
     */
    override fun mapSubEvents(
        subEvents: List<SportEvent>?,
        newRootEvent: SportEvent,
        eventTime: EventTime,
        prevEventsByEventId: Map<Int, SportEvent?>,
        eventKindsByEventID: Map<Int, Set<String>>
    ): List<SubEvent> {
        // A null list of child events gives an empty list.
        return subEvents?.map { subEvent ->
            val commentExtractor = EventCommentExtractor(subEvent.generalComment)

            SubEvent(
                subEventID = subEvent.eventID,
                rootEventID = subEvent.rootEventID,
                metaInfo = newRootEvent.getMetaInfo(),
                lineType = subEvent.lineType,
                eventKind = subEvent.eventKind,
                eventName = subEvent.eventName,
                score = subEvent.mainScore?.replace("-", ":"),
                team1SpecialScore = subEvent.team1SpecialScore,
                team2SpecialScore = subEvent.team2SpecialScore,
                eventTime = eventTime,
                quotesByMarketID = quotesMapper.mapQuotes(
                    prevEvent = prevEventsByEventId[subEvent.eventID],
                    newEvent = subEvent,
                    specialMarkets = listOf()
                ),
                subEventKindIds = mapOf(subEvent.eventID to (eventKindsByEventID[subEvent.eventID] ?: setOf()).let {
                    // The child's own eventKind, when it is not null, is added to the known kinds
                    // for its ID. For example, {"a"} plus "b" gives {"a","b"}. Each resulting map
                    // has a single entry.
                    subEvent.eventKind?.let { eventKind ->
                        it + eventKind
                    } ?: it
                }),
                allQuotesCount = subEvent.allQuotesCount,
                comment = commentExtractor.getCommentWithout(patterns = listOf(EventCommentType.EXTERNAL_URL)),
                isBlocked = subEvent.isBlocked,
                isScoreNotRequired = subEvent.isScoreNotRequired
            )
        } ?: listOf()
    }

    /**
     * Only called on the root event, so every child carries the same discipline and tournament
     * data.
     */
    private fun SportEvent.getMetaInfo() = EventMetaInfo(
        disciplineID = disciplineID,
        disciplineName = disciplineName,
        tournamentID = tournamentID,
        tournamentName = tournamentName
    )
}
