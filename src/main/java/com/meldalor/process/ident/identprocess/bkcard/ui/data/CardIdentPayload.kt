/*
 * Parcelable arguments for starting card identification: an optional process id, and whether
 * finishing sign-up started it.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.data

import android.os.Parcel
import android.os.Parcelable

class CardIdentPayload(val processId: String?,
                       val isTriggeredBySignUpCompletion: Boolean) : Parcelable {

    override fun describeContents(): Int{
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(processId)
        // The Boolean is written as 1 or 0. When reading, any non-zero value counts as true.
        parcel.writeInt(if (isTriggeredBySignUpCompletion) 1 else 0)
    }

    class Creator : Parcelable.Creator<CardIdentPayload> {
        override fun createFromParcel(parcel: Parcel): CardIdentPayload {
            // Fields are read in the order they were written, string first and then int, because
            // Kotlin evaluates arguments left to right. A null processId comes back as null.
            return CardIdentPayload(
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CardIdentPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardIdentPayload> = Creator()
    }

}
