/*
 * Holds one play-off match: its full-team event, time, nullable main-time, overtime and penalty
 * scores, optional line type and stage.
 */
package com.solrerix.worldcup.api.domain.model

import com.meldalor.core.sportbook.api.event.EventScore
import com.meldalor.core.sportbook.api.event.EventTime
import com.meldalor.core.sportbook.api.event.EventType
import com.meldalor.core.sportbook.api.event.LineType

data class WorldCupPlayOffStandingEvent(
  val eventID: Int?,
  val eventType: EventType.FullTeamEvent,
  val eventTime: EventTime,
  val mainTimeScore: EventScore?,
  val overtimeScore: EventScore?,
  val penaltyScore: EventScore?,
  val lineType: LineType?,
  val stageKind: WorldCupStageKind,
  val stageName: String,
) {
  /**
   * False when lineType is null or any value other than LIVE.
   */
  val isLive: Boolean get() = lineType == LineType.LIVE
}
