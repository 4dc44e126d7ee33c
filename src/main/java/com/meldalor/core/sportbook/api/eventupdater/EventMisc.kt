/*
 * Bundles an optional live timer with two nullable score strings for one event.
 */
package com.meldalor.core.sportbook.api.eventupdater

import com.meldalor.core.sportbook.api.timer.data.LiveTimer

data class EventMisc(
        val timer: LiveTimer?,
        val score1: String?,
        val score2: String?
)
