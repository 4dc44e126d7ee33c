/*
 * Navigation payload for the contact center chat screen. It holds no fields, so parceling only
 * writes one int and reads it back.
 */
package com.meldalor.feature.chat.api.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class ChatPayload : BaseScreenPayload(ScreenKind.CONTACT_CENTER_CHAT){
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ChatPayload> {
        override fun createFromParcel(parcel: Parcel): ChatPayload {
            // The int written in writeToParcel is read and thrown away here, which keeps the read
            // position in step with what was written.
            parcel.readInt()

            return ChatPayload()
        }

        override fun newArray(size: Int): Array<ChatPayload?> = arrayOfNulls(size)
    }
}
