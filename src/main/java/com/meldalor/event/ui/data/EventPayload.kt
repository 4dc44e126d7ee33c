/*
 * Carries an event id plus optional sub-event, line type and prefetch info as a Parcelable screen
 * payload. Each nullable field is written as an int flag, 1 when present and 0 when absent,
 * followed by the value. createFromParcel reads the flags in the same order, so any change to the
 * field order must be made to both sides at once.
 */
package com.meldalor.event.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.event.ui.model.EventPrefetchInfo
import com.meldalor.navigation.android.screen.BaseScreenPayload
import com.meldalor.sdk.line.model.LineType

class EventPayload(
    val eventId: Int,
    val subEventId: Int? = null,
    val lineType: LineType? = null,
    val prefetchInfo: EventPrefetchInfo? = null
) : BaseScreenPayload() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(eventId)
            subEventId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            lineType?.let {
                writeInt(1)
                // The line type is stored by enum constant name, so renaming a constant breaks
                // restoring payloads written with the old name.
                writeString(it.name)
            } ?: writeInt(0)
            prefetchInfo?.let {
                writeInt(1)
                // The nested object is written inline with flags 0 and read back through
                // EventPrefetchInfo.CREATOR at the matching position.
                prefetchInfo.writeToParcel(dest, 0)
            } ?: writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<EventPayload> {
        override fun createFromParcel(source: Parcel): EventPayload =
            EventPayload(
                source.readInt(),
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) LineType.valueOf(source.readString()) else null,
                if (source.readInt() != 0) EventPrefetchInfo.CREATOR.createFromParcel(source) else null
            )

        override fun newArray(size: Int): Array<EventPayload?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventPayload> = Creator()
    }
}
