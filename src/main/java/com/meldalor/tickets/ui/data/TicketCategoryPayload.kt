/*
 * Screen payload that carries an optional category id and name across a Parcel.
 */
package com.meldalor.tickets.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.navigation.android.screen.BaseScreenPayload

class TicketCategoryPayload(
    val categoryId: String? = null,
    val categoryName: String? = null
) : BaseScreenPayload() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order, id then name, must match the reads in createFromParcel.
        parcel.writeString(categoryId)
        parcel.writeString(categoryName)
    }

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<TicketCategoryPayload> {

            // A null written with writeString reads back as null, so missing fields survive the
            // round trip.
            override fun createFromParcel(source: Parcel) =
                TicketCategoryPayload(source.readString(), source.readString())

            override fun newArray(size: Int): Array<TicketCategoryPayload?> = Array(size, { null })
        }
    }
}
