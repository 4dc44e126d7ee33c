/*
 * Screen payload that carries no data: the parcel holds a single int 1, and reading it back gives
 * a new ClubsPayload, or null when that int is zero.
 */
package com.meldalor.club.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.navigation.android.screen.BaseScreenPayload

class ClubsPayload : BaseScreenPayload(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ClubsPayload?> {

        override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) ClubsPayload() else null

        override fun newArray(size: Int): Array<ClubsPayload?> = arrayOfNulls(size)
    }
}
