/*
 * Groups a main event with its sub-events and an event lookup keyed by Int, plus discipline and
 * line type.
 */
package com.meldalor.event.domain.model

import com.meldalor.sdk.line.model.LineType

/**
 * isEventFinished is stored apart from mainEvent.isFinished, and nothing here keeps the two in
 * step.
 */
data class LineupData(
    val mainEvent: EventData,
    val isEventFinished: Boolean,
    val subEvents: List<EventData>,
    val eventMap: Map<Int, EventData>,
    val disciplineId: Int,
    val lineType: LineType?
)
