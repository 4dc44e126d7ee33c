/*
 * Navigation payload for the chat screen. It has no fields, so the parcel holds only a marker int:
 * writeToParcel writes 1, and Creator rebuilds the payload when it reads a nonzero value.
 */
package com.meldalor.chat.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.navigation.android.screen.BaseScreenPayload

class ChatPayload : BaseScreenPayload() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<ChatPayload> {
        override fun createFromParcel(`in`: Parcel): ChatPayload? {
            // A zero marker yields null instead of a payload.
            return if (`in`.readInt() != 0) {
                ChatPayload()
            } else {
                null
            }
        }

        override fun newArray(size: Int): Array<ChatPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatPayload> = Creator()
    }
}
