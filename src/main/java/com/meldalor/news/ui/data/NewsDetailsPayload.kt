/*
 * Carries one NewsDetails between screens as a Parcelable payload. writeToParcel and CREATOR must
 * stay symmetric: each writes or reads exactly one parcelable, and reading uses this class's class
 * loader to restore it.
 */
package com.meldalor.news.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.navigation.android.screen.BaseScreenPayload
import com.meldalor.news.domain.NewsDetails

class NewsDetailsPayload(val newsDetails: NewsDetails) : BaseScreenPayload() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(newsDetails, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsDetailsPayload> {
            override fun createFromParcel(source: Parcel) = NewsDetailsPayload(
                    source.readParcelable(NewsDetailsPayload::class.java.classLoader))

            override fun newArray(size: Int): Array<NewsDetailsPayload?> = arrayOfNulls(size)
        }
    }
}
