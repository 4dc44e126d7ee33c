/*
 * Screen payload that carries a single ticket id as a long.
 */
package com.meldalor.tickets.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.navigation.android.screen.BaseScreenPayload

class TicketPayload(
    val ticketId: Long
) : BaseScreenPayload() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(ticketId)
    }

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<TicketPayload> {

            // Reads back the one long that writeToParcel stores, so the parcel holds nothing else.
            override fun createFromParcel(source: Parcel) = TicketPayload(source.readLong())

            override fun newArray(size: Int): Array<TicketPayload?> = Array(size, { null })
        }
    }
}
