/*
 * Parcelable screen payload that carries no data: writeToParcel stores only the marker int 1, and
 * Creator reads that int back, giving null when it reads 0 and a new empty payload otherwise.
 */
package com.meldalor.tablet.linecontext.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.navigation.android.screen.BaseScreenPayload

class TabletLineContextPayload :
    BaseScreenPayload() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<TabletLineContextPayload> {

        override fun createFromParcel(parcel: Parcel): TabletLineContextPayload? =
            if (parcel.readInt() == 0) {
                null
            } else {
                TabletLineContextPayload()
            }

        override fun newArray(size: Int): Array<TabletLineContextPayload?> = arrayOfNulls(size)
    }
}
