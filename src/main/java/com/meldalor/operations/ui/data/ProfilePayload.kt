/*
 * Screen payload for the profile screen that carries no fields. Parceling writes one non-zero int.
 * The Creator reads that int back and builds a fresh empty instance when it is non-zero, or
 * returns null on zero, so both sides must stay in step.
 */
package com.meldalor.operations.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.navigation.android.screen.BaseScreenPayload

class ProfilePayload : BaseScreenPayload() {

    class Creator : Parcelable.Creator<ProfilePayload> {

        override fun createFromParcel(input: Parcel): ProfilePayload? {
            return if (input.readInt() != 0) ProfilePayload() else null
        }

        override fun newArray(size: Int): Array<ProfilePayload?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<ProfilePayload> = ProfilePayload.Creator()

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

}
