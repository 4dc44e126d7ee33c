/*
 * Screen payload for picture-in-picture settings with no fields of its own; its Parcel form is a
 * single Int that is written and then read back only to keep both sides aligned.
 */
package com.meldalor.event.api.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class PictureInPictureSettingsPayload : BaseScreenPayload(ScreenKind.PICTURE_IN_PICTURE_SETTINGS) {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PictureInPictureSettingsPayload> {
            override fun createFromParcel(parcel: Parcel): PictureInPictureSettingsPayload {
                // Reads and discards the Int that writeToParcel writes, so reading consumes as
                // much as writing produced.
                parcel.readInt()
                return PictureInPictureSettingsPayload()
            }

            override fun newArray(size: Int): Array<PictureInPictureSettingsPayload?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes an Int of 1, which createFromParcel reads and ignores.
        parcel.writeInt(1)
    }

}
