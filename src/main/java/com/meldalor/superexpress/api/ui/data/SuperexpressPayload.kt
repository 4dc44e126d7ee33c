/*
 * Navigation payload that opens the superexpress screen and carries no data of its own. It writes
 * one fixed int when parcelled, and the nested creator reads that int back before building a fresh
 * payload.
 */
package com.meldalor.superexpress.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class SuperexpressPayload : BaseScreenPayload(ScreenKind.SUPEREXPRESS) {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuperexpressPayload> = Creator()
    }

    class Creator : Parcelable.Creator<SuperexpressPayload> {
        override fun createFromParcel(parcel: Parcel): SuperexpressPayload {
            // Reads the int that writeToParcel wrote so the parcel stays in step; the value is
            // discarded.
            parcel.readInt()
            return SuperexpressPayload()
        }

        override fun newArray(size: Int): Array<SuperexpressPayload?> {
            return arrayOfNulls(size)
        }
    }
}
