/*
 * Timeout state is either no timer or the number of seconds until start.
 */
package com.meldalor.event.api.domain.model.matchcenter

sealed class MatchCenterTimeoutData {
    object Empty : MatchCenterTimeoutData()
    data class Timer(val secondsUntilStart: Int) : MatchCenterTimeoutData()
}
