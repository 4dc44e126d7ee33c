/*
 * Parcelable screen payload holding an optional title and the markup content; writeToParcel and
 * CREATOR must write and read the two strings in the same order, title first.
 */
package com.meldalor.markup.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.navigation.android.screen.BaseScreenPayload

class MarkupPayload(
        val title: String?,
        val content: String
) : BaseScreenPayload() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarkupPayload> = object : Parcelable.Creator<MarkupPayload> {
            // A null content read back becomes an empty string, while the title stays nullable.
            override fun createFromParcel(source: Parcel) = MarkupPayload(
                    source.readString(),
                    source.readString() ?: ""
            )

            override fun newArray(size: Int) = arrayOfNulls<MarkupPayload>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
    }
}
