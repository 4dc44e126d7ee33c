/*
 * Result lists for each team, kept separate, with lengths not tied together.
 */
package com.meldalor.core.sportbook.api.event

data class TeamsEventsResultStatistics(
    val team1Results: List<TeamEventResult>,
    val team2Results: List<TeamEventResult>,
)
