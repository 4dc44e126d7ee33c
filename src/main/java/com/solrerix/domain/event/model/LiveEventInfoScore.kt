/*
 * Carries a live event's integer scores, optional special scores as strings, per-period score rows
 * and the serving side.
 */
package com.solrerix.domain.event.model

import com.meldalor.core.sportbook.api.EventSubscoreData

class LiveEventInfoScore(
    val score1: Int?,
    val score2: Int?,
    val specialScore1: String?,
    val specialScore2: String?,
    val mainScores: List<Scores>?,
    val subscoreData: EventSubscoreData?,
    val servingTeam: Int?,
    val isScoreNotRequired: Boolean
) {
    /**
     * Each row always has a first score, while the other three values may be null.
     */
    class Scores(
        val score1: String,
        val score2: String?,
        val specialScore1: String?,
        val specialScore2: String?
    )
}
