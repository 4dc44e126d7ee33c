/*
 * Immutable view of one match that pairs both teams' names, flags, trainers and squads with start
 * time, progress flags, score and events. Team ids, names, player lists and progress flags are
 * non-null, while eventId, start time and scores may be absent.
 */
package com.solrerix.worldcup.api.domain.model

import com.meldalor.core.sportbook.api.logo.data.CountryFlag

data class WorldCupEventWithTeamInfo(
        val eventId: Int?,
        val team1Id: Int,
        val team2Id: Int,
        val team1Name: String,
        val team2Name: String,
        val team1CountryFlag: CountryFlag?,
        val team2CountryFlag: CountryFlag?,
        val team1Trainer: String?,
        val team2Trainer: String?,
        val team1Players: List<WorldCupTeamPlayer>,
        val team2Players: List<WorldCupTeamPlayer>,
        val startTimeMillis: Long?,
        val hasStarted: Boolean,
        val hasFinished: Boolean,
        val score1: Int?,
        val score2: Int?,
        val scoreComment: String?,
        val statistic: List<WorldCupEventStatistics>
)
