/*
 * Describes one squad member by shirt number, name, reserve flag and a role decoded from an
 * integer code.
 */
package com.solrerix.worldcup.api.domain.model

data class WorldCupTeamPlayer(
        val number: Int,
        val name: String,
        val role: Role,
        val isReserve: Boolean
) {
    enum class Role(val jsonValue: Int) {
        GOALKEEPER(1), FULL_BACK(2), HALF_BACK(3), FORWARD(4),
        UNKNOWN(-1);

        companion object {
            /**
             * Linear scan over all roles; an unmatched code such as 0 or 7 yields UNKNOWN rather
             * than throwing.
             */
            fun fromJsonValue(jsonValue: Int): Role =
                    values().find { role -> role.jsonValue == jsonValue } ?: UNKNOWN
        }
    }
}
