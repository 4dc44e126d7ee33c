/*
 * Pairs one event's previous and current scores for both teams, each an integer score plus an
 * optional text special score.
 */
package com.meldalor.core.sportbook.api.scorechange

data class CompositeScoreInfo(
        val eventId: Int,
        val team1PreviousScore: Int,
        val team2PreviousScore: Int,
        val team1PreviousSpecialScore: String?,
        val team2PreviousSpecialScore: String?,
        val team1CurrentScore: Int,
        val team2CurrentScore: Int,
        val team1CurrentSpecialScore: String?,
        val team2CurrentSpecialScore: String?
)
