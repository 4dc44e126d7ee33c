/*
 * Maps the integer stage codes 1 to 6 onto stage kinds.
 */
package com.solrerix.worldcup.api.domain.model

enum class WorldCupStageKind(val value: Int) {
  GROUP_STAGE(1),
  FINAL_1_8(2),
  FINAL_1_4(3),
  SEMIFINAL(4),
  FINAL(5),
  THIRD_PLACE_MATCH(6),
  ;

  companion object {
    /**
     * For example, fromValue(3) gives FINAL_1_4; null or unmatched codes give null.
     */
    fun fromValue(value: Int?): WorldCupStageKind? = entries.firstOrNull { it.value == value }
  }
}
