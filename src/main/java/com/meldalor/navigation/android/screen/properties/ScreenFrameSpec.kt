/*
 * Parcelable pair of flags for whether a screen may change the status bar and the navigation bar.
 * Each Boolean travels as an Int, 1 for true and 0 for false, written status bar first and read
 * back in that same order.
 */
package com.meldalor.navigation.android.screen.properties

import android.os.Parcel
import android.os.Parcelable

data class ScreenFrameSpec(
    val canAffectStatusBar: Boolean,
    val canAffectNavBar: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(canAffectStatusBar.toInt())
        parcel.writeInt(canAffectNavBar.toInt())
    }

    private fun Boolean.toInt() = if (this) 1 else 0

    companion object CREATOR : Parcelable.Creator<ScreenFrameSpec> {
        /**
         * Reads the two ints in write order, and any non-zero value becomes true.
         */
        override fun createFromParcel(parcel: Parcel): ScreenFrameSpec {
            return ScreenFrameSpec(
                parcel.readInt().toBoolean(),
                parcel.readInt().toBoolean(),
            )
        }

        override fun newArray(size: Int): Array<ScreenFrameSpec?> {
            return arrayOfNulls(size)
        }

        private fun Int.toBoolean() = this != 0
    }
}
