/*
 * Carries one flag through Android Parcel serialization: writeToParcel stores it as an int, and
 * CREATOR rebuilds the object by reading that int back.
 */
package com.meldalor.process.ident.identmethodpartial.ui.data

import android.os.Parcel
import android.os.Parcelable

class IdentMethodPartialPayload (
    val isTriggeredBySignUpCompletion: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isTriggeredBySignUpCompletion) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdentMethodPartialPayload> = object : Parcelable.Creator<IdentMethodPartialPayload> {
            // Any nonzero int reads as true, so the 1 or 0 written above round-trips; new fields
            // must be read in the order they are written.
            override fun createFromParcel(source: Parcel) = IdentMethodPartialPayload(source.readInt() != 0)
            override fun newArray(size: Int): Array<IdentMethodPartialPayload?> = arrayOfNulls(size)
        }
    }
}
