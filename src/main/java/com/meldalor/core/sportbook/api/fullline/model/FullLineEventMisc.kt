/*
 * Domain form of event misc data, with scores kept as nullable strings and the timer as an
 * optional LiveTimer.
 */
package com.meldalor.core.sportbook.api.fullline.model

import com.meldalor.core.sportbook.api.timer.data.LiveTimer

data class FullLineEventMisc(
        val eventId: Int,
        val score1: String?,
        val score2: String?,
        val comment: String?,
        val timer: LiveTimer?
)
