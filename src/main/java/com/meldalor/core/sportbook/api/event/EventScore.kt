/*
 * Pairs each team's score change with that team's red card count.
 */
package com.meldalor.core.sportbook.api.event

data class EventScore(
    val team1Score: ScoreChange,
    val team2Score: ScoreChange,
    val team1RedCardCount: Int,
    val team2RedCardCount: Int
)
