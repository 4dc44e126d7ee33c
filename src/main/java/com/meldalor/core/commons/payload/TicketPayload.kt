/*
 * Navigation payload for a single contact center ticket, holding the ticket id and whether a way
 * back to the tickets list is offered. The id is written first, then the flag as 1 or 0, and
 * createFromParcel reads them in that order.
 */
package com.meldalor.core.commons.payload

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class TicketPayload(
    val ticketId: String,
    val backToTicketsIsAvailable: Boolean = false
) : BaseScreenPayload(ScreenKind.CONTACT_CENTER_TICKET) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ticketId)
        dest.writeInt(if (backToTicketsIsAvailable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketPayload> =
            object : Parcelable.Creator<TicketPayload> {
                override fun createFromParcel(source: Parcel): TicketPayload? {
                    // readString()!! throws if the stored id string is null.
                    return TicketPayload(source.readString()!!, source.readInt() != 0)
                }

                override fun newArray(size: Int): Array<TicketPayload?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
