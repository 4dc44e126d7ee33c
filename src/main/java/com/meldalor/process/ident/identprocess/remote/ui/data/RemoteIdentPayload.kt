/*
 * Makes a Parcelable payload holding an optional process id and a flag recording whether sign-up
 * completion started the flow. Both fields are written to and read from a Parcel in the same fixed
 * order.
 */
package com.meldalor.process.ident.identprocess.remote.ui.data

import android.os.Parcel
import android.os.Parcelable

class RemoteIdentPayload(
    val processId: String?,
    val isTriggeredBySignUpCompletion: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(processId)
        // The Boolean is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (isTriggeredBySignUpCompletion) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<RemoteIdentPayload> {
        /**
         * Reads must follow the write order, string first and then int. Swapping them would
         * misread both fields.
         */
        override fun createFromParcel(parcel: Parcel): RemoteIdentPayload {
            return RemoteIdentPayload(
                parcel.readString(),
                (parcel.readInt() != 0)
            )
        }

        override fun newArray(size: Int): Array<RemoteIdentPayload?> = arrayOfNulls(size)
    }
}
