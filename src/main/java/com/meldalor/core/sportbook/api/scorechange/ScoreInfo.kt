/*
 * Holds one event's integer scores and optional text special scores for two teams.
 */
package com.meldalor.core.sportbook.api.scorechange

data class ScoreInfo(
        val eventId: Int,
        val team1Score: Int,
        val team2Score: Int,
        val team1SpecialScore: String?,
        val team2SpecialScore: String?
)
