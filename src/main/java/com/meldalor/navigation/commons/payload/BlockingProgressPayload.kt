/*
 * Parcelable payload for the blocking progress screen, holding no data.
 */
package com.meldalor.navigation.commons.payload

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class BlockingProgressPayload: BaseScreenPayload(ScreenKind.BLOCKING_PROGRESS) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes one constant int that createFromParcel reads and discards; both must change
        // together or later reads shift.
        parcel.writeInt(1)
    }

    class Creator: Parcelable.Creator<BlockingProgressPayload> {
        override fun createFromParcel(parcel: Parcel): BlockingProgressPayload {
            parcel.readInt()
            return BlockingProgressPayload()
        }

        override fun newArray(size: Int): Array<BlockingProgressPayload?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BlockingProgressPayload> = Creator()
    }
}
