/*
 * Carries one text string across Android parcels, writing it in writeToParcel and reading it back
 * through the Parcel constructor that CREATOR calls.
 */
package com.meldalor.process.ident.identbackoffice.domain.data

import android.os.Parcel
import android.os.Parcelable

data class ContentIdentCompleteLoyaltyText(
    val text: String
) : Parcelable {
    /**
     * Reads the single string back; a null string in the parcel throws here because of the
     * non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContentIdentCompleteLoyaltyText> {
            override fun createFromParcel(parcel: Parcel) = ContentIdentCompleteLoyaltyText(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ContentIdentCompleteLoyaltyText?>(size)
        }
    }
}
