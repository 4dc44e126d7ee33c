/*
 * Wraps an Event with a nullable integer stage code and stage name.
 */
package com.solrerix.worldcup.api.domain.model

import com.meldalor.core.sportbook.api.event.Event

data class WorldCupScheduleEvent(
  val event: Event,
  val stageCode: Int?,
  val stageName: String?,
)
