/*
 * Carries an event id, a discipline id and a list of stream provider ids as a Parcelable screen
 * payload. The list is written with its size first and then each id. The reader uses that count to
 * know how many ints to consume, so both sides must keep the same order.
 */
package com.meldalor.event.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.navigation.android.screen.BaseScreenPayload

class PictureInPicturePayload(
    val eventId: Int,
    val disciplineId: Int,
    val streamProviderIds: List<Int>
) : BaseScreenPayload() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(eventId)
            writeInt(disciplineId)
            // The size prefix is what lets an empty list round-trip. For example, [4, 9] is
            // written as 2, 4, 9.
            writeInt(streamProviderIds.size)
            streamProviderIds.forEach { writeInt(it) }
        }
    }

    class Creator : Parcelable.Creator<PictureInPicturePayload> {
        override fun createFromParcel(source: Parcel): PictureInPicturePayload {
            val eventId = source.readInt()
            val disciplineId = source.readInt()
            val streamProvidersCount = source.readInt()
            // The list is presized to the stored count, then filled by reading exactly that many
            // ints.
            val streams = ArrayList<Int>(streamProvidersCount).apply {
                repeat(streamProvidersCount) {
                    add(source.readInt())
                }
            }

            return PictureInPicturePayload(eventId, disciplineId, streams)
        }

        override fun newArray(size: Int): Array<PictureInPicturePayload?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PictureInPicturePayload> = Creator()
    }
}
