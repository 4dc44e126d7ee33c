/*
 * Turns a flat list of sport events into display-ready Event objects, one per root event, with
 * sub-events nested under their root. mapEvents splits the input into root events and sub-events
 * grouped by rootEventID, then builds each root's Event in sortOrder. Scores, quotes and
 * sub-events come from the injected mappers, and each is given the matching previous event so it
 * can compare old and new state. One EventCommentExtractor per root event parses the general
 * comment and feeds the event time, the period comment and the cleaned comment text.
 */
package com.meldalor.line.commons.domain.mapper

import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.core.sportbook.api.event.EventCommentExtractor
import com.meldalor.core.sportbook.api.event.EventCommentType
import com.meldalor.core.sportbook.api.event.EventMetaInfo
import com.meldalor.core.sportbook.api.event.EventTime
import com.meldalor.core.sportbook.api.event.EventType
import com.meldalor.core.sportbook.api.event.TranslationInfo
import com.meldalor.core.sportbook.api.event.Market
import com.meldalor.line.commons.domain.data.SportEvent
import javax.inject.Inject

/**
 * Stateless apart from the three injected mappers, so one instance can map successive snapshots;
 * the previous snapshot is passed in on each call.
 */
internal class SportUCEventsMapper @Inject constructor(
    private val subEventsMapper: ISportUCSubEventsMapper,
    private val scoresMapper: ISportUCScoresMapper,
    private val quotesMapper: ISportUCQuotesMapper,
) : ISportUCEventsMapper {

    /**
     * Sub-events that have no matching root event in newEvents are never reached, because only the
     * groups keyed by a root's eventID are read.
     */
    override fun mapEvents(
        newEvents: List<SportEvent>,
        prevEventsByEventId: Map<Int, SportEvent?>,
        specialMarkets: List<Market>,
        groupByEventKind: Map<String, String?>,
        shouldUseLiveEventInfo: Boolean,
    ): List<Event> {
        val rootEvents = newEvents.filter { it.isRootEvent() }
        // Keyed by rootEventID so a root can look up its children by its own eventID.
        val subEvents = newEvents.filterNot { it.isRootEvent() }.groupBy { it.rootEventID }
        // Built from all new events, roots included, and nulls are dropped. Events sharing a
        // rootEventID collapse to one set of distinct kinds, so two sub-events of the same kind
        // count once.
        val eventKindsByRootEvents = newEvents
            .groupBy { it.rootEventID }
            .mapValues { (_, events) ->
                events.mapNotNull { it.eventKind }.toSet()
            }

        // The output order is the ascending sortOrder of the root events, whatever the input order
        // was.
        return rootEvents
            .sortedBy { it.sortOrder }
            .map { currentEvent ->
                val prevEvent = prevEventsByEventId[currentEvent.eventID]
                // Created once per root and shared by the time, type and comment steps, so they
                // all read the same parsed comment.
                val commentExtractor = EventCommentExtractor(currentEvent.generalComment)
                val eventTime = mapEventTime(
                    event = currentEvent,
                    subEvents = subEvents[currentEvent.eventID],
                    commentExtractor = commentExtractor,
                    shouldUseLiveEventInfo = shouldUseLiveEventInfo,
                )
                // rootEventID is set to the event's own id because only root events reach this
                // point. isInFavorite always starts false here.
                Event(
                    eventID = currentEvent.eventID,
                    rootEventID = currentEvent.eventID,
                    eventKindID = currentEvent.eventKind,
                    specialGroupName = currentEvent.eventKind?.let { groupByEventKind[it] },
                    metaInfo = getMetaInfo(currentEvent),
                    eventType = mapEventType(currentEvent, commentExtractor.periodComment),
                    eventTime = eventTime,
                    eventScores = scoresMapper.mapScores(currentEvent, prevEvent),
                    subEvents = subEventsMapper.mapSubEvents(
                        subEvents = subEvents[currentEvent.eventID],
                        newRootEvent = currentEvent,
                        eventTime = eventTime,
                        prevEventsByEventId = prevEventsByEventId,
                        eventKindsByEventID = eventKindsByRootEvents,
                    ),
                    lineType = currentEvent.lineType,
                    quotesByMarketID = quotesMapper.mapQuotes(prevEvent, currentEvent, specialMarkets),
                    allQuotesCount = currentEvent.allQuotesCount,
                    comment = commentExtractor.getCommentWithout(
                        patterns = listOf(
                            EventCommentType.PERIOD,
                            EventCommentType.EXTERNAL_URL,
                            EventCommentType.OVERTIME,
                            EventCommentType.SETS,
                            EventCommentType.SCORES,
                            EventCommentType.EVENT_FINISHED,
                            EventCommentType.EVENT_NOT_STARTED,
                            EventCommentType.TIMEOUT,
                            EventCommentType.RED_CARDS,
                            EventCommentType.PREVIOUS_MATCH,
                        ),
                    ),
                    translationInfo = TranslationInfo(currentEvent.translationProviders),
                    statisticsType = currentEvent.statisticsType,
                    isMatchOfTheDay = currentEvent.isMatchOfTheDay,
                    isBlocked = currentEvent.isBlocked,
                    isInFavorite = false,
                    sortOrder = currentEvent.sortOrder,
                    extraEvent = currentEvent.currentExtraEvent,
                    specialTableId = currentEvent.specialTableId,
                )
            }
    }

    private fun getMetaInfo(event: SportEvent): EventMetaInfo {
        return EventMetaInfo(
            disciplineID = event.disciplineID,
            disciplineName = event.disciplineName,
            tournamentID = event.tournamentID,
            tournamentName = event.tournamentName,
        )
    }

    /**
     * When a non-match event has a blank name, it falls back to "team1Name team2Name" only if both
     * names are non-blank. For example, "Red" and "Blue" give "Red Blue". Otherwise the blank
     * eventName is kept.
     */
    private fun mapEventType(event: SportEvent, periodComment: String?): EventType {
        val eventName = if (event.isNotMatch && event.eventName.isBlank()) {
            event.team1Name?.takeIf { it.isNotBlank() }?.let {
                event.team2Name?.takeIf { it.isNotBlank() }?.let { "${event.team1Name} ${event.team2Name}" }
            } ?: event.eventName
        } else {
            event.eventName
        }
        // A prefix is stripped from the name and returned on its own. For example, "Cup Final A vs
        // B" with prefix "Cup Final" gives ("A vs B", "Cup Final"). replace removes every
        // occurrence, not just a leading one. If the name equals the prefix, the name is kept
        // whole and the prefix becomes null, so the text is not shown twice. With no prefix the
        // result is (name, null).
        val (mainEventName, namePrefix) = event.namePrefix?.let { prefix ->
            eventName.takeIf { it == prefix }?.let { Pair(it, null) }
                ?: Pair(eventName.replace(prefix, "").trim(), prefix)
        } ?: Pair(eventName, event.namePrefix)

        // An id of 0 counts as no team.
        val team1Id = event.team1Id.takeIf { it != 0 }
        val team2Id = event.team2Id.takeIf { it != 0 }

        // A full two-team event needs both non-zero ids, both non-null names and the event to be a
        // match. Failing any one of these gives a single-team event.
        return if (
            team1Id != null && event.team1Name != null &&
            team2Id != null && event.team2Name != null &&
            !event.isNotMatch
        ) {
            EventType.FullTeamEvent(
                team1Id = team1Id,
                team2Id = team2Id,
                team1Name = event.team1Name,
                team2Name = event.team2Name,
                team1Logo = event.team1Logo,
                team2Logo = event.team2Logo,
                team1UseRegionFlag = event.team1UseRegionFlag,
                team2UseRegionFlag = event.team2UseRegionFlag,
                team1CountryFlag = event.team1CountryFlag,
                team2CountryFlag = event.team2CountryFlag,
                servingTeam = event.servingTeam,
                eventName = mainEventName,
                namePrefix = namePrefix,
                isNotMatch = event.isNotMatch,
                periodComment = periodComment,
            )
        } else {
            // The raw team1Id is used here, so it can be 0. The team2 fields are dropped.
            EventType.SingleTeamEvent(
                teamID = event.team1Id,
                teamLogo = event.team1Logo,
                teamCountryFlag = event.team1CountryFlag,
                isNotMatch = event.isNotMatch,
                teamUseRegionFlag = event.team1UseRegionFlag,
                teamRegionId = event.team1RegionId,
                eventName = mainEventName,
                namePrefix = namePrefix,
                periodComment = periodComment,
            )
        }
    }

    /**
     * The branches are checked in order, so the first matching state wins. A penalty beats a "not
     * started" comment, and that beats a "finished" comment, live timing and upcoming.
     */
    private fun mapEventTime(
        event: SportEvent,
        subEvents: List<SportEvent>?,
        commentExtractor: EventCommentExtractor,
        shouldUseLiveEventInfo: Boolean,
    ): EventTime {
        val eventNotStarted = commentExtractor.eventNotStarted
        return when {
            event.currentExtraEvent?.isPenalty == true -> {
                if (shouldUseLiveEventInfo) {
                    // A missing start time becomes 0 only in this penalty branch. Extra time and
                    // timeout are left null here, not taken from the comment.
                    EventTime.Live.WithoutTimer(
                        startTimeTimestampMillis = event.startTimeTimestampMillis ?: 0,
                        extraTime = null,
                        timeout = null,
                    )
                } else {
                    EventTime.Empty
                }
            }

            eventNotStarted != null -> {
                EventTime.NotStarted(
                    comment = eventNotStarted,
                    startTimeTimestampMillis = event.startTimeTimestampMillis,
                )
            }

            commentExtractor.isEventFinished -> {
                EventTime.Finished(startTimeTimestampMillis = event.startTimeTimestampMillis)
            }

            event.isLive() -> {
                // The event or sub-event with the longest running timer drives the live time
                val events = listOfNotNull(listOf(event), subEvents).flatten()
                // A null timer counts as 0. maxByOrNull keeps the first of equal maxima, so the
                // root, listed first, wins ties. For example, root null, sub-events 30000 and
                // 45000 picks the 45000 sub-event.
                val timerEvent = events.maxByOrNull { it.timerMillis ?: 0 } ?: event
                // A timer needs both the duration and the direction. If either is missing, the
                // branch falls back to a live state without a timer, built from the root's start
                // time, or to Empty when that start time is also null. The start time always comes
                // from the root, even when the timer comes from a sub-event.
                timerEvent.timerMillis?.let { timerMillis ->
                    timerEvent.timerDirection?.let { timerDirection ->
                        EventTime.Live.WithTimer(
                            timerMillis = timerMillis,
                            timerDirection = timerDirection,
                            timerTimestampMillis = timerEvent.timerTimestampMillis,
                            startTimeTimestampMillis = event.startTimeTimestampMillis,
                            extraTime = commentExtractor.extraTime,
                            timeout = commentExtractor.timeout,
                        )
                    }
                } ?: event.startTimeTimestampMillis?.let {
                    EventTime.Live.WithoutTimer(
                        startTimeTimestampMillis = it,
                        extraTime = commentExtractor.extraTime,
                        timeout = commentExtractor.timeout,
                    )
                } ?: EventTime.Empty
            }

            // An upcoming event with no start time falls through to Empty.
            event.isUpcoming() && event.startTimeTimestampMillis != null -> {
                EventTime.Upcoming(startTimeTimestampMillis = event.startTimeTimestampMillis)
            }

            else -> EventTime.Empty
        }
    }
}
