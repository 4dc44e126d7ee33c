/*
 * Holds a match timer as a base value plus an optional anchor time, so the running value can be
 * worked out at any later moment. The companion factories build it from three event sources:
 * numeric seconds, a direction and a server timestamp, or, for plain events only, a text form
 * anchored at parse time. The currentTimerMillis result feeds formattedCurrentTimer, while
 * formattedExactTimer and progress take values the caller supplies.
 */
package com.meldalor.data.vo

import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.tablet.line.dto.EventMiscs
import com.meldalor.sdk.top.model.TopEventDTO
import timber.log.Timber
import java.io.Serializable
import java.util.Locale

class TimerVO private constructor(
    private val timerMillis: Long,
    private val timerDirection: Int?,
    private val timerTimestampMillis: Long?,
    private val systemTimestampMillis: Long?
) : Serializable {

    /**
     * Adds the elapsed time since the anchor, scaled by the direction, with a null direction
     * treated as counting up; e.g. 60000 ms, direction -1, anchor 1000, now 6000 gives 60000 -
     * 5000 = 55000. With no anchor the stored value is returned unchanged.
     */
    fun currentTimerMillis(currentTimeMillis: Long): Long =
        when {
            timerTimestampMillis != null -> timerMillis + (timerDirection
                ?: 1) * (currentTimeMillis - timerTimestampMillis)
            systemTimestampMillis != null -> timerMillis + (timerDirection
                ?: 1) * (System.currentTimeMillis() - systemTimestampMillis)
            else -> timerMillis
        }

    fun formattedCurrentTimer(currentTimeMillis: Long): String {
        val timerSeconds = currentTimerMillis(currentTimeMillis) / 1000
        // Whole seconds split into minutes and zero-padded seconds, e.g. 125000 ms gives 125 s and
        // "2:05"; Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%d:%02d", timerSeconds / 60, timerSeconds % 60)
    }

    fun formattedExactTimer(currentTimerMillis: Long): String {
        val timerSeconds = currentTimerMillis / 1000
        return String.format(Locale.US, "%d:%02d", timerSeconds / 60, timerSeconds % 60)
    }

    /**
     * Ignores this timer's own state and only divides the two arguments, e.g. 30000 / 90000 gives
     * about 0.333; a zero total gives Infinity or NaN under float division rather than throwing.
     */
    fun progress(currentTimeMillis: Long?, totalTimeMillis: Long?): Float? {
        return if (currentTimeMillis != null && totalTimeMillis != null) {
            currentTimeMillis.toFloat() / totalTimeMillis
        } else {
            null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TimerVO

        if (timerMillis != other.timerMillis) return false
        if (timerDirection != other.timerDirection) return false
        if (timerTimestampMillis != other.timerTimestampMillis) return false
        if (systemTimestampMillis != other.systemTimestampMillis) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timerMillis.hashCode()
        // The direction Int is mixed in directly, with null counted as 0, keeping hashCode
        // consistent with equals over all four fields.
        result = 31 * result + (timerDirection ?: 0)
        result = 31 * result + (timerTimestampMillis?.hashCode() ?: 0)
        result = 31 * result + (systemTimestampMillis?.hashCode() ?: 0)
        return result
    }

    companion object {

        private fun withTimerTimestamp(
            timerMillis: Long,
            timerDirection: Int?,
            timerTimestampMillis: Long?
        ): TimerVO =
            TimerVO(timerMillis, timerDirection, timerTimestampMillis, null)

        private fun withSystemTimestamp(
            timerMillis: Long,
            timerDirection: Int?,
            systemTimestampMillis: Long?
        ): TimerVO =
            TimerVO(timerMillis, timerDirection, null, systemTimestampMillis)

        fun fromEvent(event: Event): TimerVO? {
            val betTimerMillis = event.timerSeconds?.let { it * 1000L }
            val betTimerDirection = event.timerDirection
            val betTimerTimestampMillis = event.timerTimestampMillis
            // Numeric fields win when both seconds and direction are present; a null timestamp is
            // still accepted, and the timer then stays at its stored value.
            if (betTimerMillis != null && betTimerDirection != null) {
                return withTimerTimestamp(betTimerMillis, betTimerDirection, betTimerTimestampMillis)
            }

            val betTimer = event.timer
            if (betTimer != null) {
                try {
                    if (betTimer.isNotEmpty()) {
                        // S maps to direction 0, so the timer stays fixed; U counts up and D
                        // counts down.
                        val sign = when (betTimer.first()) {
                            'S' -> 0
                            'U' -> 1
                            'D' -> -1
                            else -> throw IllegalArgumentException("Unrecognized timer format: \"$betTimer\"")
                        }

                        // Skips the leading letter and one following character, then reads minutes
                        // and seconds, e.g. "D 05:30" gives direction -1 and 330000 ms.
                        val splitTime = betTimer.substring(2, betTimer.length).split(":")
                        val minutes = splitTime[0].toLong()
                        val seconds = splitTime[1].toLong()

                        // Anchored to the parse moment, since the text carries no timestamp of its
                        // own.
                        return withSystemTimestamp((minutes * 60 + seconds) * 1000, sign, System.currentTimeMillis())
                    } else {
                        return null
                    }
                } catch (ex: Exception) {
                    // A bad prefix, a missing part or a non-numeric part is logged, and the method
                    // falls through to return null.
                    Timber.e(ex)
                }
            }
            return null
        }

        fun fromTopEvent(event: TopEventDTO): TimerVO? {
            val timerMillis = event.timerMillis ?: return null
            val timerDirection = event.timerDirection ?: return null
            val timerTimestampMillis = event.timerTimestampMillis
            return withTimerTimestamp(timerMillis, timerDirection, timerTimestampMillis)
        }

        fun fromEventMiscs(eventMiscs: EventMiscs): TimerVO? {
            val timerMillis = eventMiscs.timerSeconds?.let { it * 1000L } ?: return null
            val timerDirection = eventMiscs.timerDirection ?: return null
            val timerTimestampMillis = eventMiscs.timerTimestampMillis
            return withTimerTimestamp(timerMillis, timerDirection, timerTimestampMillis)
        }
    }
}
