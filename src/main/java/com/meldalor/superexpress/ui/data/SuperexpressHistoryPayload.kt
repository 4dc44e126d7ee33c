/*
 * A navigation payload with no fields. writeToParcel writes only a marker int of 1, and CREATOR
 * builds a fresh instance when it reads a non-zero int.
 */
package com.meldalor.superexpress.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.navigation.android.screen.BaseScreenPayload

class SuperexpressHistoryPayload : BaseScreenPayload() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // presence marker; the payload has no fields of its own
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SuperexpressHistoryPayload> {
            override fun createFromParcel(source: Parcel) =
                    if (source.readInt() != 0) SuperexpressHistoryPayload() else null


            override fun newArray(size: Int): Array<out SuperexpressHistoryPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
