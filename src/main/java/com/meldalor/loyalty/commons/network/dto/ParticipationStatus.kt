/*
 * Lists participation states, each paired with the exact string used in JSON.
 */
package com.meldalor.loyalty.commons.network.dto

enum class ParticipationStatus(
        val jsonValue: String
) {

    NOT_PARTICIPATING("notParticipating"),
    PARTICIPATING("participating"),
    DECLINED("declined");

    companion object {

        /**
         * Case-sensitive match; any unmatched string falls back to NOT_PARTICIPATING.
         */
        fun fromJsonValue(
                jsonValue: String
        ): ParticipationStatus {
            return values().firstOrNull {
                it.jsonValue == jsonValue
            } ?: NOT_PARTICIPATING
        }

    }

}
