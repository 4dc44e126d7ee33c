/*
 * Holds an optional title and a required content text, which are flattened into a Parcel as two
 * strings and read back by CREATOR in the same order.
 */
package com.meldalor.core.ui.view.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.ui.data.BaseScreenPayload

class MarkupPayload(
    val title: String?,
    val content: String
): BaseScreenPayload() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarkupPayload> = object : Parcelable.Creator<MarkupPayload> {
            override fun createFromParcel(parcel: Parcel): MarkupPayload? {
                // Reads must follow the writeToParcel order: title first, then content. A null
                // content read falls back to an empty string because the property is non-null.
                return MarkupPayload(
                    title = parcel.readString(),
                    content = parcel.readString() ?: ""
                )
            }

            override fun newArray(size: Int): Array<MarkupPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
