/*
 * One game in a draw, with its teams, start time and outcome percentages from bookmakers and from
 * the pool.
 */
package com.meldalor.superexpress.api.domain.usecase.models

data class SuperexpressGame(val gameId: Int, val name: String, val startTimeMillis: Long, val disciplineID: Int,
        val tournamentName: String, val team1Name: String, val team2Name: String,
        val bookmakersPercent: SuperexpressPercent, val pool: SuperexpressPercent)
