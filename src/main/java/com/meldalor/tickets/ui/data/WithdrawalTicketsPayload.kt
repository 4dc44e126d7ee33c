/*
 * Screen payload with no fields, whose parcel holds only a marker int.
 */
package com.meldalor.tickets.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.navigation.android.screen.BaseScreenPayload

class WithdrawalTicketsPayload : BaseScreenPayload() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence marker: a non-zero value restores a new instance
        parcel.writeInt(1)
    }

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<WithdrawalTicketsPayload> {

            // A marker of 0 gives null instead of an instance, but writeToParcel always writes 1,
            // so a parcel written by this class always restores a new payload.
            override fun createFromParcel(source: Parcel) =
                if (source.readInt() != 0) WithdrawalTicketsPayload() else null

            override fun newArray(size: Int): Array<WithdrawalTicketsPayload?> = Array(size, { null })
        }
    }
}
