package com.meldalor.line.ui.internal

import com.meldalor.line.domain.data.LineEventData

/**
 * Tournament main events with their sub events and the related team ids
 */
data class AssociateEventBundle(
    val tournamentMainEvents: Map<Int, List<LineEventData>> = emptyMap(),
    val mainEventSubEvents: Map<Int, List<LineEventData>> = emptyMap(),
    val teamIds: Set<Int> = emptySet()
)
