/*
 * Carries the markup screen's optional title and its required content, and parcels them as two
 * strings, title first and then content. The Creator reads them back in the same order.
 */
package com.meldalor.markup.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class MarkupPayload(
    val title: String?,
    val content: String
) : BaseScreenPayload(ScreenKind.MARKUP) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarkupPayload> = Creator()
    }

    class Creator : Parcelable.Creator<MarkupPayload> {
        override fun createFromParcel(parcel: Parcel): MarkupPayload {
            return MarkupPayload(
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MarkupPayload?> {
            return arrayOfNulls(size)
        }

    }
}
