/*
 * Groups one stage's kind and name with its list of events.
 */
package com.solrerix.worldcup.api.domain.model

data class WorldCupPlayOffStanding(
  val stageKind: WorldCupStageKind,
  val stageName: String,
  val events: List<WorldCupPlayOffStandingEvent>,
)
