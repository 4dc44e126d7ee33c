/*
 * Holds two teams' scores as strings; special scores default to null, but comment must be passed.
 */
package com.meldalor.core.sportbook.api.event

data class Score(
    val team1Score: String,
    val team2Score: String,
    val team1SpecialScore: String? = null,
    val team2SpecialScore: String? = null,
    val comment: String?,
)
