/*
 * Enumerates statistics types, each paired with its serialized string.
 */
package com.meldalor.core.sportbook.api.event

enum class StatisticsType(val jsonValue: String) {
    NONE("None"),
    BET_RADAR("BetRadar"),
    LIGA_PRO("LigaPro"),
    MELDALOR("Meldalor");

    companion object {

        /**
         * Matching is exact and case-sensitive, and null or unknown strings return null rather
         * than NONE.
         */
        fun byJsonValue(jsonValue: String?): StatisticsType? {
            return values().firstOrNull { it.jsonValue == jsonValue }
        }
    }
}
