/*
 * Navigation payload for the support container. It carries one flag that says whether tickets are
 * shown by default, and the flag goes through the parcel as an int. writeToParcel writes 1 or 0,
 * and Creator reads it back as nonzero-means-true.
 */
package com.meldalor.chat.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.navigation.android.screen.BaseScreenPayload

class SupportContainerPayload(
    val showTicketsByDefault: Boolean = false
) : BaseScreenPayload() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showTicketsByDefault) 1 else 0)
    }

    class Creator : Parcelable.Creator<SupportContainerPayload> {
        override fun createFromParcel(`in`: Parcel): SupportContainerPayload {
            // Any nonzero int reads as true. Unlike the field-less payloads, this Creator always
            // returns an instance and never null.
            return SupportContainerPayload(`in`.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SupportContainerPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupportContainerPayload> = Creator()
    }
}
