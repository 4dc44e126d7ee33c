/*
 * Holds a level's display strings and its restrictions and flattens them into a parcel.
 * writeToParcel writes five strings, then a count, then each restriction, and the Parcel
 * constructor reads them back in the same order, handing each restriction to
 * ContentIdentRestriction.
 */
package com.meldalor.process.ident.identbackoffice.domain.data

import android.os.Parcel
import android.os.Parcelable

data class ContentIdentLevel(
    val alias: String,
    val caption: String,
    val iconCaption: String,
    val description: String,
    val colorHex: String,
    val restrictions: List<ContentIdentRestriction>
) : Parcelable {

    /**
     * The read order must mirror writeToParcel exactly, and a null string read at any of the five
     * positions throws through the non-null assertions.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<ContentIdentRestriction>().apply {
            repeat(parcel.readInt()) {
                add(ContentIdentRestriction.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alias)
        parcel.writeString(caption)
        parcel.writeString(iconCaption)
        parcel.writeString(description)
        parcel.writeString(colorHex)
        // The size prefix tells the reader how many restrictions to decode; for example, two
        // restrictions write 2 followed by two caption and description pairs.
        parcel.writeInt(restrictions.size)
        restrictions.forEach { restriction ->
            restriction.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContentIdentLevel> {
            override fun createFromParcel(parcel: Parcel) = ContentIdentLevel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ContentIdentLevel?>(size)
        }
    }
}
