/*
 * Parcelable payload with no data of its own that writes one nonzero int as a marker.
 */
package com.meldalor.navigation.android.payload

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.navigation.android.screen.BaseScreenPayload

class BlockingProgressPayload : BaseScreenPayload() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<BlockingProgressPayload> {
        override fun createFromParcel(parcel: Parcel): BlockingProgressPayload? {
            val flag = parcel.readInt()
            // A zero int yields null. writeToParcel always writes 1, so its own output restores an
            // instance.
            return if (flag != 0) BlockingProgressPayload() else null
        }

        override fun newArray(size: Int): Array<BlockingProgressPayload?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlockingProgressPayload> = Creator()
    }
}
