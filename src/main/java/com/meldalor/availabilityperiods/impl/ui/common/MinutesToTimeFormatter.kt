/*
 * Formats minutes since midnight as zero-padded HH:mm.
 */
package com.meldalor.availabilityperiods.impl.ui.common

import javax.inject.Inject

class MinutesToTimeFormatter @Inject constructor() {

    fun format(minutes: Int): String {
        // Hours are clamped, so 1500 minutes gives 23:00 rather than 25:00, and -30 gives 00:30.
        val h = (minutes / 60).coerceIn(0, 23)
        val m = minutes.mod(60).coerceIn(0, 59)
        return "%02d:%02d".format(h, m)
    }
}
