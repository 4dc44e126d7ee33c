/*
 * Describes an event's extra period (overtime or penalties) with its score, and maps numeric kind
 * ids to that period type.
 */
package com.meldalor.core.sportbook.api.event

data class ExtraEvent(
    val id: Int?,
    val name: String?,
    val score: Score?,
    val type: ExtraEventType?,
) {

    val isOvertime: Boolean
        get() = type == ExtraEventType.OVERTIME
    val isPenalty: Boolean
        get() = type == ExtraEventType.PENALTY

    enum class ExtraEventType(val kindId: Int?) {
        OVERTIME(101200),
        PENALTY(101300);

        companion object {
            fun fromKindId(kindId: Int?): ExtraEventType {
                // Any unmatched id, null included, falls back to OVERTIME: 101300 gives PENALTY,
                // while 999 gives OVERTIME.
                return values().find { it.kindId == kindId } ?: OVERTIME
            }
        }
    }
}
