/*
 * A screen payload for the contact-center tickets screen. It carries no data of its own, and only
 * a single int marker goes through the parcel.
 */
package com.meldalor.core.commons.payload

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class TicketsPayload : BaseScreenPayload(ScreenKind.CONTACT_CENTER_TICKETS) {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TicketsPayload> = object : Parcelable.Creator<TicketsPayload> {
            override fun createFromParcel(source: Parcel): TicketsPayload {
                // This read consumes the int that writeToParcel wrote, so the parcel's read
                // position matches what was written. The value itself is ignored.
                source.readInt()
                return TicketsPayload()
            }
            override fun newArray(size: Int): Array<TicketsPayload?> = arrayOfNulls(size)
        }
    }
}
