/*
 * Maps the integer codes 1 and 2 to teams.
 */
package com.meldalor.core.sportbook.api.event

enum class ServingTeam(val value: Int?) {
    TEAM_1(1),
    TEAM_2(2);

    companion object {
        /**
         * Null or any other code gives null.
         */
        fun fromValue(value: Int?): ServingTeam? {
            return values().find { it.value == value }
        }
    }
}
