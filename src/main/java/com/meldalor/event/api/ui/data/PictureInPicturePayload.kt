/*
 * Holds the event, discipline and stream provider ids for picture-in-picture and writes them to a
 * Parcel as three Ints. createFromParcel must read them back in the same order, since swapping two
 * reads would silently exchange the ids.
 */
package com.meldalor.event.api.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class PictureInPicturePayload(
    val eventId: Int,
    val disciplineId: Int,
    val streamProviderId: Int,
) : BaseScreenPayload(ScreenKind.PICTURE_IN_PICTURE) {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PictureInPicturePayload> {
            override fun createFromParcel(parcel: Parcel): PictureInPicturePayload {
                // All three ids are non-null Ints, so no presence flags precede them.
                return PictureInPicturePayload(
                    eventId = parcel.readInt(),
                    disciplineId = parcel.readInt(),
                    streamProviderId = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<PictureInPicturePayload?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(eventId)
        parcel.writeInt(disciplineId)
        parcel.writeInt(streamProviderId)
    }

}
