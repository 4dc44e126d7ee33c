/*
 * Enumerates three overview kinds: schedule, groups stage and play-off.
 */
package com.solrerix.worldcup.api.domain.model

enum class WorldCupOverviewType {
  SCHEDULE,
  GROUPS_STAGE,
  PLAY_OFF,
}
