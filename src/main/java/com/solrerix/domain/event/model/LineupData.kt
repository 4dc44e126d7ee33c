/*
 * Bundles a main event with its sub-events, an Int-keyed event lookup and discipline-level
 * attributes in one value.
 */
package com.solrerix.domain.event.model

import com.meldalor.core.sportbook.api.event.LineType

data class LineupData(
    val mainEvent: EventData,
    val isEventFinished: Boolean,
    val subEvents: List<EventData>,
    val eventMap: Map<Int, EventData>,
    val disciplineId: Int,
    val lineType: LineType?,
    val extraEvent: ExtraEventData?,
    val outrightTournamentEvents: List<EventData>? = null,
    val catalogSpecialTablesVersion: Long
)
