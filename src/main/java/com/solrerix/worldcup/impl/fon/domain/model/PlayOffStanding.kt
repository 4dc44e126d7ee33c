/*
 * Holds one play-off stage kind with its matches, each naming two teams, a content ID and a start
 * time.
 */
package com.solrerix.worldcup.impl.fon.domain.model

import com.solrerix.worldcup.api.domain.model.WorldCupStageKind

data class PlayOffStanding(
    val stageKind: WorldCupStageKind?,
    val events: List<PlayOffStandingEvent>,
) {
    /**
     * Every field is nullable, so readers must handle absent values.
     */
    data class PlayOffStandingEvent(
        val contentID: String?,
        val startTimeMillis: Long?,
        val team1Name: String?,
        val team2Name: String?,
    )
}
