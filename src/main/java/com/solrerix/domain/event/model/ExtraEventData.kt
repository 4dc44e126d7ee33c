/*
 * Groups an event's optional kind identifiers, a score snapshot and a comment extractor, and any
 * of these fields may be null.
 */
package com.solrerix.domain.event.model

import com.meldalor.core.sportbook.api.event.ExtraEventCommentExtractor

data class ExtraEventData(
    val kindId: Int?,
    val kindName: String?,
    val kindShortName: String?,
    val scores: ScoreData?,
    val extraEventCommentExtractor: ExtraEventCommentExtractor?
) {
    class ScoreData(val score1: String?, val score2: String?, val serve: Int?, val comment: String?)
}
