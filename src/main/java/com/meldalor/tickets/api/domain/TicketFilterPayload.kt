/*
 * Identifies a ticket filter in a form that can go into a Parcel: writeToParcel stores the
 * constant's name and Creator restores it with valueOf.
 */
package com.meldalor.tickets.api.domain

import android.os.Parcel
import android.os.Parcelable

enum class TicketFilterPayload : Parcelable {
    ALL,
    DRAFT,
    OPERATOR_SIDE,
    IN_PROGRESS,
    CLIENT_SIDE,
    CLOSED;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(name)
        }
    }

    class Creator : Parcelable.Creator<TicketFilterPayload> {
        /**
         * Throws if the read string is null or does not name a constant.
         */
        override fun createFromParcel(parcel: Parcel): TicketFilterPayload =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<TicketFilterPayload?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketFilterPayload> = Creator()
    }
}
