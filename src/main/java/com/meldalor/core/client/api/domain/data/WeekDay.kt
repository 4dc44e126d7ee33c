package com.meldalor.core.client.api.domain.data

/**
 * Representation of week days, in a correct user-machine sequence
 */
enum class WeekDay {
    /**
     * Declaration order, and so ordinal, runs Monday through Sunday.
     */
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
}
