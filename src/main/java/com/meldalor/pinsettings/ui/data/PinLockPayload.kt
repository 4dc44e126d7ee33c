/*
 * Marks navigation to the PIN lock screen with a payload that holds no data, parceled as a single
 * int used as a presence flag.
 */
package com.meldalor.pinsettings.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.navigation.android.screen.BaseScreenPayload

class PinLockPayload : BaseScreenPayload() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PinLockPayload> {
            override fun createFromParcel(parcel: Parcel) =
                if (parcel.readInt() != 0) PinLockPayload() else null

            override fun newArray(size: Int) = arrayOfNulls<PinLockPayload>(size)
        }
    }
}
