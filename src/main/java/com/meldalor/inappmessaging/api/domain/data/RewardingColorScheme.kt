/*
 * Maps integer JSON codes 1 to 9 to rewarding color schemes, one code per entry.
 */
package com.meldalor.inappmessaging.api.domain.data

enum class RewardingColorScheme(private val jsonValue: Int) {

    WHITE(1),
    BLACK(2),

    RED(3),

    UZ_WHITE(4),
    UZ_BLACK(5),
    UZ_YELLOW(6),

    PB_WHITE(7),
    PB_BLACK(8),
    PB_VIOLET(9);

    companion object {

        /**
         * A null argument skips every match and returns null. An unlisted code such as 0 or 10
         * also gives null, while 3 gives RED.
         */
        fun fromJsonValue(jsonValue: Int?): RewardingColorScheme? {
            values().forEach {
                if (jsonValue != null && it.jsonValue == jsonValue) {
                    return it
                }
            }
            return null
        }

    }

}
