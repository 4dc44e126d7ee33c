/*
 * Makes a payload that carries no fields and only marks presence, so it can be passed through a
 * Bundle as a Parcelable. It writes one int and reads it back to decide whether to build an
 * instance.
 */
package com.meldalor.process.ident.identprocess.remote.ui.data

import android.os.Parcel
import android.os.Parcelable

class RemoteIdentCompletePayload() : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence marker read back by createFromParcel
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<RemoteIdentCompletePayload> {
        override fun createFromParcel(parcel: Parcel): RemoteIdentCompletePayload? {
            val isFilled = parcel.readInt()

            // A zero marker yields null instead of an instance, and any nonzero value counts as
            // present, so the written 1 always round-trips to a fresh payload.
            return if (isFilled != 0) {
                RemoteIdentCompletePayload()
            } else {
                null
            }
        }

        override fun newArray(size: Int): Array<RemoteIdentCompletePayload?> = arrayOfNulls(size)
    }
}
