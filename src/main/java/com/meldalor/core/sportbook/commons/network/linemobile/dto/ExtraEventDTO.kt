/*
 * Holds one extra period of an event with its score. The type is recomputed on each read by
 * matching kindId against the enum constants.
 */
package com.meldalor.core.sportbook.commons.network.linemobile.dto

class ExtraEventDTO(
    val kindId: Int?,
    val kindName: String?,
    val kindShortName: String?,
    val score: ScoreDTO?
) {
    val type: ExtraEventType?
        get() = ExtraEventType.fromKindId(kindId)

    enum class ExtraEventType(val kindId: Int?) {
        OVERTIME(101200),
        PENALTY(101300);

        companion object {
            /**
             * Searches every constant in turn, so a null kindId or one that matches no constant
             * yields null.
             */
            fun fromKindId(kindId: Int?): ExtraEventType? {
                return values().find { it.kindId == kindId }
            }
        }
    }
}
