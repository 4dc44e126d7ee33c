/*
 * Lists the allowed PIN lock timeouts with their lengths in milliseconds, for example ONE_MINUTE
 * is 60000.
 */
package com.meldalor.pinsettings.api.domain.data

import java.util.concurrent.TimeUnit

enum class PinTimeout(val durationMs: Long) {
    IMMEDIATELY(0),
    ONE_MINUTE(TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES)),
    THREE_MINUTES(TimeUnit.MILLISECONDS.convert(3, TimeUnit.MINUTES)),
    FIVE_MINUTES(TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES)),
    TEN_MINUTES(TimeUnit.MILLISECONDS.convert(10, TimeUnit.MINUTES));

    companion object {
        /**
         * Compares against the exact, case-sensitive constant name, so null or an unknown name
         * yields null instead of the exception valueOf would throw.
         */
        fun fromName(name: String?): PinTimeout? = PinTimeout.values().firstOrNull { it.name == name }
    }
}
