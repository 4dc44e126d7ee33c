/*
 * Lists the bet outcomes a secondary filter can select, from uncalculated to returned. Each value
 * crosses a Parcel as its constant name and is rebuilt by CREATOR with valueOf.
 */
package com.meldalor.operations.domain.filter

import android.os.Parcel
import android.os.Parcelable

enum class SecondaryBetFilterPayload : Parcelable {
    BET_UNCALCULATED,
    BET_WON,
    BET_LOST,
    BET_SOLD,
    BET_CANCELLED,
    BET_RETURNED;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SecondaryBetFilterPayload> {
        /**
         * A null entry fails at !!, and a renamed or removed constant makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): SecondaryBetFilterPayload =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<SecondaryBetFilterPayload?> = arrayOfNulls(size)
    }
}
