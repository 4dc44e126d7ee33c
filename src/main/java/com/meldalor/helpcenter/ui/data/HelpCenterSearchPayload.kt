/*
 * Marks a navigation to the search screen without carrying data. Only one int is written to the
 * parcel, as a presence marker.
 */
package com.meldalor.helpcenter.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.navigation.android.screen.BaseScreenPayload

class HelpCenterSearchPayload : BaseScreenPayload() {
    companion object CREATOR : Parcelable.Creator<HelpCenterSearchPayload> {
        override fun createFromParcel(parcel: Parcel): HelpCenterSearchPayload? {
            // Only a nonzero marker yields an instance. Since writeToParcel always writes 1, a
            // zero here gives null.
            return if (parcel.readInt() != 0)
                HelpCenterSearchPayload()
            else
                null
        }

        override fun newArray(size: Int): Array<HelpCenterSearchPayload?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
