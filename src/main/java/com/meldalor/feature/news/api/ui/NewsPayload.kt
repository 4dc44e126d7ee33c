/*
 * Carries an optional news category as the payload of the NEWS screen, written to a Parcel and
 * read back by the nested Creator.
 */
package com.meldalor.feature.news.api.ui

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

data class NewsPayload(
        val category: String? = null
) : BaseScreenPayload(ScreenKind.NEWS) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString and readString carry a null category through the Parcel, so a payload built
        // with the default null comes back as null.
        out.writeString(category)
    }

    companion object {
       @JvmField
        val CREATOR: Parcelable.Creator<NewsPayload> = Creator()
    }

    class Creator: Parcelable.Creator<NewsPayload> {
       override fun createFromParcel(parcel: Parcel): NewsPayload {
          return NewsPayload(parcel.readString())
       }

       override fun newArray(size: Int): Array<NewsPayload?> {
          return arrayOfNulls(size)
       }
    }
}
