package com.meldalor.core.client.api.domain.data

/**
 * Represents week day, and it's state (enabled or disabled)
 */
data class WeekDaySetting(
    val weekDay: WeekDay,
    val isActive: Boolean
) {
    /**
     * Renders as "MONDAY=true", using the enum name and the flag.
     */
    override fun toString(): String {
        return "$weekDay=$isActive"
    }
}
