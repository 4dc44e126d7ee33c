/*
 * Navigation payload with no data that writes one marker int, so its CREATOR can tell a present
 * payload from an absent one.
 */
package com.meldalor.news.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.navigation.android.screen.BaseScreenPayload

class NewsPayload() : BaseScreenPayload() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsPayload> {
            override fun createFromParcel(source: Parcel): NewsPayload? {
                // Any nonzero marker gives a new instance and zero gives null; writeToParcel
                // always writes 1.
                return if (source.readInt() != 0) NewsPayload() else null
            }

            override fun newArray(size: Int): Array<NewsPayload?> {
                return arrayOfNulls(size)
            }

        }
    }

}
