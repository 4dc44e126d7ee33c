/*
 * Parcels a caption and a description as two strings, written and read in the same order;
 * ContentIdentLevel embeds these inline by calling writeToParcel and CREATOR directly.
 */
package com.meldalor.process.ident.identbackoffice.domain.data

import android.os.Parcel
import android.os.Parcelable

data class ContentIdentRestriction(
    val caption: String,
    val description: String
) : Parcelable {

    /**
     * Caption is read before description to match writeToParcel, and a null string at either
     * position throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(caption)
        parcel.writeString(description)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContentIdentRestriction> {
            override fun createFromParcel(parcel: Parcel) = ContentIdentRestriction(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ContentIdentRestriction?>(size)
        }
    }
}
