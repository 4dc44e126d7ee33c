/*
 * Carries a live event's timer text, its numeric timer value and its direction.
 */
package com.meldalor.core.sportbook.api.event

data class LiveEventInfo(
    val timer: String?,
    val timerMillis: Int?,
    val timerDirection: TimerDirection?
)
