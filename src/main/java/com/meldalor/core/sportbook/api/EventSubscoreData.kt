/*
 * Models the kinds of sub-score an event can show as a sealed hierarchy of immutable data classes.
 * Scores are kept as strings, one per side, and a when over the type can be exhaustive.
 */
package com.meldalor.core.sportbook.api

import com.meldalor.core.sportbook.api.event.ExtraEventCommentExtractor

sealed class EventSubscoreData {
    data class Points(
        val title: String,
        val score1: String,
        val score2: String
    ) : EventSubscoreData()

    data class Half(
        val score1: String,
        val score2: String
    ) : EventSubscoreData()

    /**
     * Only the overtime scores may be null, so a penalty result can exist without any overtime
     * values.
     */
    data class Penalty(
        val mainScore1: String,
        val mainScore2: String,
        val overtimeScore1: String?,
        val overtimeScore2: String?
    ) : EventSubscoreData()

    data class Overtime(
        val score1: String,
        val score2: String,
        val commentExtractor: ExtraEventCommentExtractor
    ) : EventSubscoreData()
}
