/*
 * Describes which news a details request is about: either a full News object or just its id. Each
 * subclass parcels only its own payload and writes no type tag, so the reader must use the
 * matching subclass CREATOR. ByNews relies entirely on the News parcel format.
 */
package com.meldalor.news.domain

import android.os.Parcel
import android.os.Parcelable

sealed class NewsDetails : Parcelable {

    class ByNews(val news: News) : NewsDetails() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            news.writeToParcel(parcel, 0)
        }

        companion object CREATOR : Parcelable.Creator<ByNews> {
            override fun createFromParcel(parcel: Parcel): ByNews {
                return ByNews(News.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<ByNews?> {
                return arrayOfNulls(size)
            }
        }

    }

    class ById(val id: String): NewsDetails() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        companion object CREATOR : Parcelable.Creator<ById> {
            override fun createFromParcel(parcel: Parcel): ById {
                // The id was written with writeString, and the !! makes the read throw on null
                // because ById needs a non-null String.
                return ById(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ById?> {
                return arrayOfNulls(size)
            }
        }

    }
}
