/*
 * Pairs a nullable stage kind with a nullable list of play-off standings.
 */
package com.solrerix.worldcup.api.domain.model

data class WorldCupPlayOff(
  val stageCode: WorldCupStageKind?,
  val playOffStandings: List<WorldCupPlayOffStanding>?,
)
