/*
 * Stores a snapshot of a live event's timer and projects it forward to a given moment. It is
 * Parcelable, and the Parcel constructor reads fields in the same order writeToParcel writes them.
 * currentTimerMillis extrapolates from whichever reference timestamp is present, and
 * formattedCurrentTimer renders that value as minutes and seconds.
 */
package com.meldalor.core.sportbook.api.timer.data

import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import java.util.Locale

/**
 * A timer for live events
 * @param timerMillis timer milliseconds
 * @param timerDirection direction to count (-1 to count down, 1 to count up, 0 to waiting)
 */
data class LiveTimer(
    val timerMillis: Long,
    val timerDirection: Int?,
    private val timerTimestampMillis: Long?,
    private val systemTimestampMillis: Long?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long
    )

    /**
     * @param currentTimeMillis current time in milliseconds
     * @return formatted timer(minutes:seconds)
     */
    fun formattedCurrentTimer(currentTimeMillis: Long): String {
        // Whole seconds are split into minutes and zero-padded seconds, so 125000 ms prints as
        // 2:05.
        val timerSec = currentTimerMillis(currentTimeMillis) / DateUtils.SECOND_IN_MILLIS
        return String.format(
            Locale.US,
            "%d:%02d",
            timerSec / 60,
            timerSec % 60
        )
    }

    fun currentTimerMillis(currentTimeMillis: Long): Long {
        return when {
            timerTimestampMillis != null -> {
                // Time elapsed since the timer's own timestamp is scaled by direction, and a null
                // direction counts up; for example, 60000 ms at direction -1 with 10000 ms elapsed
                // gives 50000.
                timerMillis + (timerDirection ?: 1) * (currentTimeMillis - timerTimestampMillis)
            }
            systemTimestampMillis != null -> {
                // This branch measures elapsed time against the device clock, not the
                // currentTimeMillis argument.
                timerMillis + (timerDirection ?: 1) *
                    (System.currentTimeMillis() - systemTimestampMillis)
            }
            else -> {
                timerMillis
            }
        }
    }

    fun isPaused() = timerDirection?.let { it == 0 } == true

    /**
     * The write order must match the Parcel constructor's read order, and writeValue keeps nulls
     * for the nullable fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(timerMillis)
        parcel.writeValue(timerDirection)
        parcel.writeValue(timerTimestampMillis)
        parcel.writeValue(systemTimestampMillis)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveTimer> = object : Parcelable.Creator<LiveTimer> {
            override fun createFromParcel(parcel: Parcel): LiveTimer {
                return LiveTimer(parcel)
            }

            override fun newArray(size: Int): Array<LiveTimer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
