/*
 * Timer directions keyed by a signed step, where from returns null for null or unmatched values.
 */
package com.meldalor.core.sportbook.api.event

enum class TimerDirection(val value: Int) {
    DOWN(-1), PAUSE(0), UP(1);

    companion object {
        fun from(value: Int?): TimerDirection? =
            values().firstOrNull { value != null && it.value == value }
    }
}
