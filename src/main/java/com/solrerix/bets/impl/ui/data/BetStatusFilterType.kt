/*
 * Lists the filter kinds and makes them Parcelable by writing each constant's name as a string.
 */
package com.solrerix.bets.impl.ui.data

import android.os.Parcel
import android.os.Parcelable

enum class BetStatusFilterType : Parcelable {
    ALL,
    BET_UNCALCULATED,
    BET_WON,
    BET_LOST,
    BET_RETURNED,
    BET_SOLD,
    BET_ANNULED;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<BetStatusFilterType> {

        /**
         * Reads the name back through valueOf, so a null or unknown string throws and reading
         * fails.
         */
        override fun createFromParcel(parcel: Parcel): BetStatusFilterType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<BetStatusFilterType?> = arrayOfNulls(size)
    }
}
