/*
 * Carries one match as an immutable value, with each side held in parallel team1 and team2 fields,
 * so score1 and team1Players belong to the side named by team1Id.
 */
package com.solrerix.worldcup.impl.fon.domain.model

import com.solrerix.worldcup.api.domain.model.WorldCupEventStatistics
import com.solrerix.worldcup.api.domain.model.WorldCupStageKind
import com.solrerix.worldcup.api.domain.model.WorldCupTeamPlayer

/**
 * As a data class, two events are equal only when every field matches, including both player lists
 * and the statistic list.
 */
data class WorldCupEvent(
    val contentID: String,
    val parentEventId: Int?,
    val eventId: Int?,
    val team1Id: Int?,
    val team2Id: Int?,
    val team1RegionId: Int?,
    val team2RegionId: Int?,
    val team1Trainer: String?,
    val team2Trainer: String?,
    val team1Players: List<WorldCupTeamPlayer>,
    val team2Players: List<WorldCupTeamPlayer>,
    val startTimeMillis: Long?,
    val stageCode: WorldCupStageKind?,
    val stadiumCode: Int?,
    val hasStarted: Boolean,
    val hasFinished: Boolean,
    val score1: Int?,
    val score2: Int?,
    val matchStageCode: Int?,
    val scoreComment: String?,
    val statistic: List<WorldCupEventStatistics>,
    val sortOrder: String?
)
