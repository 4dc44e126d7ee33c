/*
 * Parcels a sign-up payload that carries no data: writing stores only a marker int, and CREATOR
 * builds a fresh instance when the marker is non-zero or returns null when it is zero.
 */
package com.meldalor.process.signup.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.navigation.android.screen.BaseScreenPayload

class SignUpPayload(): BaseScreenPayload() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This marker is the only value written, so createFromParcel must read exactly one int to
        // keep the parcel position in step.
        parcel.writeInt(1)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SignUpPayload> {
        override fun createFromParcel(parcel: Parcel): SignUpPayload? {
            val isPayload = parcel.readInt() != 0
            return if (isPayload)
                SignUpPayload()
            else
                null
        }

        override fun newArray(size: Int): Array<SignUpPayload?> {
            return arrayOfNulls(size)
        }
    }
}
