package com.meldalor.line.commons.domain.mapper

import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.core.sportbook.api.event.Market
import com.meldalor.line.commons.domain.data.SportEvent

/**
 * Maps fresh events against the previous state, so that changes between the two snapshots can be
 * worked out.
 */
interface ISportUCEventsMapper {
    /**
     * Map new events using data from previous events and other sources.
     *
     * @param newEvents - raw events returned from the network source.
     * @param prevEventsByEventId - map with previous events mapped by event id.
     * @param specialMarkets - special markets from mapped markets.
     * @param groupByEventKind - group for each event kind.
     * @param shouldUseLiveEventInfo - true if mapper should add live event info in events.
     *
     * @return list of events.
     */
    fun mapEvents(
        newEvents: List<SportEvent>,
        prevEventsByEventId: Map<Int, SportEvent?>,
        specialMarkets: List<Market>,
        groupByEventKind: Map<String, String?>,
        shouldUseLiveEventInfo: Boolean = false,
    ): List<Event>
}
