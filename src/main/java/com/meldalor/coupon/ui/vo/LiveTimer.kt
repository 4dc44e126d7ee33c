/*
 * Holds a snapshot of a match timer, works out its current value from a reference timestamp, and
 * formats it as minutes and seconds; as a Parcelable it writes and reads its four fields in the
 * same order.
 */
package com.meldalor.coupon.ui.vo

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

data class LiveTimer(
    val timerMillis: Long,
    private val timerDirection: Int?,
    private val timerTimestampMillis: Long?,
    private val systemTimestampMillis: Long?
) : Parcelable {

    fun formattedCurrentTimer(currentTimeMillis: Long): String {
        val millis = currentTimerMillis(currentTimeMillis)
        val seconds = millis / 1000
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
    }

    fun currentTimerMillis(currentTimeMillis: Long): Long {
        return when {
            // The server timestamp takes precedence: time elapsed since it, scaled by direction
            // (null counts up, 0 freezes), is added; e.g. 60000 at timestamp 1000, now 6000,
            // direction 1 gives 65000, shown as 1:05.
            timerTimestampMillis != null -> timerMillis + (timerDirection ?: 1) * (currentTimeMillis - timerTimestampMillis)
            // This branch reads the device clock and ignores the currentTimeMillis argument.
            systemTimestampMillis != null -> timerMillis + (timerDirection ?: 1) * (System.currentTimeMillis() - systemTimestampMillis)
            else -> timerMillis
        }
    }

    /**
     * Only an explicit 0 counts as paused; a null direction, which currentTimerMillis treats as
     * counting up, is not.
     */
    fun isPaused(): Boolean {
        return timerDirection == 0
    }

    /**
     * Reads in writeToParcel's order; the nullable fields go through readValue, so a written null
     * comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long) {
    }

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
        /**
         * A timer read from the server's event: its value, direction and the server's timestamp of
         * that value.
         */
        fun getInstance(timerMillis: Long, timerDirection: Int?, timerTimestampMillis: Long?): LiveTimer =
            LiveTimer(timerMillis, timerDirection, timerTimestampMillis, null)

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
