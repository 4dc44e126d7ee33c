/*
 * Describes one match event: the player number, team, minute text and kind. Every field is
 * nullable, and Type turns integer codes from JSON into enum constants.
 */
package com.solrerix.worldcup.api.domain.model

data class WorldCupEventStatistics(
        val playerNumber: Int?,
        val teamId: Int?,
        val minute: String?,
        val type: Type?,
) {

    enum class Type(val value: Int) {
        YELLOW_CARD(1),
        RED_CARD(2),
        RED_CARD_AFTER_YELLOW_CARD(3),
        GOAL(4),
        OWN_GOAL(5),
        PENALTY_GOAL(6),
        MISSED_PENALTY(7),
        WENT_TO_BENCH(8),
        CAME_TO_REPLACE(9),
        CORNER_KICK(10),
        VIDEO_REPLAY(11);

        companion object {
            /**
             * Does a linear search for the constant whose value equals jsonValue, so 4 gives GOAL;
             * a null input or a code outside 1 to 11, such as 12, gives null.
             */
            fun fromJsonValue(jsonValue: Int?): Type? {
                return values().find {
                    val value = it.value

                    if (jsonValue != null && value == jsonValue) {
                        return@find true
                    }

                    return@find false
                }
            }
        }
    }
}
