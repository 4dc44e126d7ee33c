/*
 * Navigation payload for the in-app messaging screen that carries no data. It parcels a single
 * constant int, and its Creator reads that int back before building a fresh instance.
 */
package com.meldalor.inappmessaging.api.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class InAppMessagesPayload : BaseScreenPayload(ScreenKind.IN_APP_MESSAGING) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes a constant 1 so the parcel is not empty; createFromParcel must read exactly one
        // int to stay aligned.
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<InAppMessagesPayload> {
        override fun createFromParcel(parcel: Parcel): InAppMessagesPayload {
            // Consumes the int written above and ignores its value.
            parcel.readInt()
            return InAppMessagesPayload()
        }
        override fun newArray(size: Int): Array<InAppMessagesPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InAppMessagesPayload> = Creator()
    }

}
