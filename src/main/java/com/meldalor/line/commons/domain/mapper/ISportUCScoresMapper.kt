package com.meldalor.line.commons.domain.mapper

import com.meldalor.core.sportbook.api.event.EventScores
import com.meldalor.line.commons.domain.data.SportEvent

/**
 * Builds the scores for an event from fresh data together with the previous state.
 */
interface ISportUCScoresMapper {

    /**
     * Map scores using info from previous state and add information about match parts.
     *
     * @param newEvent - [SportEvent] with fresh scores.
     * @param prevEvent - [SportEvent] with previous scores and information about parts.
     *
     * @return [EventScores] object.
     */
    fun mapScores(newEvent: SportEvent, prevEvent: SportEvent?): EventScores
}
