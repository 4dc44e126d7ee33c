/*
 * Carries the arguments for opening an event screen and writes them to a Parcel by hand.
 * writeToParcel and createFromParcel must handle the fields in the same fixed order. Nullable Int
 * and LineType values are preceded by a 1/0 presence flag. The sub-event kind map is written as a
 * count, then each key, its set size and its strings.
 */
package com.meldalor.event.api.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.sportbook.api.EventLiveFilterInfo
import com.meldalor.core.sportbook.api.event.EventPrefetchInfo
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.navigation.api.screen.BaseScreenPayload

class EventPayload(
        val eventId: Int,
        val subEventId: Int? = null,
        val eventKind: String? = null,
        val disciplineID: Int? = null,
        val subEventKindIds: Map<Int, Set<String>> = emptyMap(),
        val lineType: LineType? = null,
        val prefetchInfo: EventPrefetchInfo? = null,
        val liveFilterInfo: EventLiveFilterInfo? = null
) : BaseScreenPayload(ScreenKind.EVENT) {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventPayload> {
            override fun createFromParcel(parcel: Parcel): EventPayload {
                return EventPayload(
                        eventId = parcel.readInt(),
                        subEventId = if (parcel.readInt() == 0) null else parcel.readInt(),
                        eventKind = parcel.readString(),
                        disciplineID = if (parcel.readInt() == 0) null else parcel.readInt(),
                        subEventKindIds = mutableMapOf<Int, Set<String>>().also { map ->
                            repeat(parcel.readInt()) {
                                val key = parcel.readInt()
                                val values = mutableSetOf<String>()
                                repeat(parcel.readInt()) {
                                    // Every string here was written from a Set<String>, whose
                                    // elements cannot be null.
                                    values.add(parcel.readString()!!)
                                }
                                map[key] = values
                            }
                        },
                        lineType = if (parcel.readInt() == 0) null else LineType.valueOf(parcel.readString()!!),
                        prefetchInfo = parcel.readParcelable(EventPayload::class.java.classLoader),
                        liveFilterInfo = parcel.readParcelable(EventPayload::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<EventPayload?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(eventId)
        // A subEventId of 0 is written as 1 then 0, so a present zero stays distinct from null.
        subEventId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(eventKind)
        disciplineID?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        // An empty map is written as a single 0 count, and the reader then builds an empty map.
        parcel.writeInt(subEventKindIds.size)
        subEventKindIds.forEach { entry ->
            parcel.writeInt(entry.key)
            parcel.writeInt(entry.value.size)
            entry.value.forEach { value ->
                parcel.writeString(value)
            }
        }

        // Only the enum name is written after the flag, matching the valueOf read in
        // createFromParcel.
        lineType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeParcelable(prefetchInfo, flags)
        parcel.writeParcelable(liveFilterInfo, flags)
    }
}
