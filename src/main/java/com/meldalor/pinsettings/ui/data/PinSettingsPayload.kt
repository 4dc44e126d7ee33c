/*
 * Empty payload for the PIN settings screen, parceled as one int flag so a reader can tell a
 * written payload from a zero.
 */
package com.meldalor.pinsettings.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.navigation.android.screen.BaseScreenPayload

class PinSettingsPayload : BaseScreenPayload() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PinSettingsPayload> {
            override fun createFromParcel(parcel: Parcel) =
                if (parcel.readInt() != 0) PinSettingsPayload() else null

            override fun newArray(size: Int) = arrayOfNulls<PinSettingsPayload>(size)
        }
    }
}
