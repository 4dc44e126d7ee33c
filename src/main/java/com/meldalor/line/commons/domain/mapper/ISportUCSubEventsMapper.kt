package com.meldalor.line.commons.domain.mapper

import com.meldalor.core.sportbook.api.event.EventTime
import com.meldalor.core.sportbook.api.event.SubEvent
import com.meldalor.line.commons.domain.data.SportEvent

/**
 * Maps sub events with reference to their root event.
 */
interface ISportUCSubEventsMapper {
    /**
     * Map sub events using information from raw sub events, previous state with sub events and
     * parent event.
     *
     * @param subEvents - [SportEvent] raw subEvents events.
     * @param newRootEvent - [SportEvent] raw root event.
     * @param eventTime - [EventTime]  info about time for group markets.
     * @param prevEventsByEventId - map with previous events mapped by event id.
     * @param eventKindsByEventID - map with event kinds mapped by event id.
     *
     * @return list of mapped sub events.
     */
    fun mapSubEvents(
        subEvents: List<SportEvent>?,
        newRootEvent: SportEvent,
        eventTime: EventTime,
        prevEventsByEventId: Map<Int, SportEvent?>,
        eventKindsByEventID: Map<Int, Set<String>>
    ): List<SubEvent>
}
