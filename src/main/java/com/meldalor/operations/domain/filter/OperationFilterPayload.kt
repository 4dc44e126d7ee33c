/*
 * Lists the operation kinds a filter can select. Each value is written to a Parcel as its constant
 * name, and CREATOR reads it back through valueOf.
 */
package com.meldalor.operations.domain.filter

import android.os.Parcel
import android.os.Parcelable

enum class OperationFilterPayload : Parcelable {
    BET_PLACED,
    BET_CALCULATED,
    BET_WON,
    BET_LOST,
    BET_SOLD,
    SUPEREXPRESS_BET_PLACED,
    DEPOSIT,
    WITHDRAWAL;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<OperationFilterPayload> {
        /**
         * A null string fails at !!, and a name not declared here makes valueOf throw, so parcels
         * must hold current constant names.
         */
        override fun createFromParcel(parcel: Parcel): OperationFilterPayload =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<OperationFilterPayload?> = arrayOfNulls(size)
    }
}
