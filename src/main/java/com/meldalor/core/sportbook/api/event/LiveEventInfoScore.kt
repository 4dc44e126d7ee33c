/*
 * Holds live scores, special scores and serve; only team 1's score is non-null.
 */
package com.meldalor.core.sportbook.api.event

class LiveEventInfoScore(
    val scoreTeam1: String,
    val scoreTeam2: String?,
    val specialScoreTeam1: String?,
    val specialScoreTeam2: String?,
    val serve: Int?,
)
