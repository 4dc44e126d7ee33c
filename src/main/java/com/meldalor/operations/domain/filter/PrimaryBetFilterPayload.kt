/*
 * Lists the two primary bet filters, LINE and SUPEREXPRESS. Each is parcelled as its name string
 * and restored by CREATOR through valueOf.
 */
package com.meldalor.operations.domain.filter

import android.os.Parcel
import android.os.Parcelable

enum class PrimaryBetFilterPayload : Parcelable {
    LINE,
    SUPEREXPRESS;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PrimaryBetFilterPayload> {
        /**
         * Reading throws on a null string or on a name this enum no longer declares.
         */
        override fun createFromParcel(parcel: Parcel): PrimaryBetFilterPayload =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<PrimaryBetFilterPayload?> = arrayOfNulls(size)
    }
}
