/*
 * Wraps a NewsDetails as the payload of the NEWS_DETAILS screen and lets it travel through a
 * Parcel. writeToParcel stores the single field, and the nested Creator rebuilds the payload by
 * reading that field back in the same order.
 */
package com.meldalor.feature.news.api.ui

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.feature.news.api.domain.NewsDetails
import com.meldalor.navigation.api.screen.BaseScreenPayload

class NewsDetailsPayload(
        val newsDetails: NewsDetails
) : BaseScreenPayload(ScreenKind.NEWS_DETAILS) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(newsDetails, flags)
    }

    companion object {
       @JvmField
        val CREATOR: Parcelable.Creator<NewsDetailsPayload> = Creator()
    }

    class Creator: Parcelable.Creator<NewsDetailsPayload> {
       override fun createFromParcel(parcel: Parcel): NewsDetailsPayload {
          // Reads the one parcelable that writeToParcel wrote, using this class's class loader; a
          // null read fails at once through the non-null assertion.
          return NewsDetailsPayload(parcel.readParcelable<NewsDetails>(NewsDetailsPayload::class.java.classLoader)!!)
       }

       override fun newArray(size: Int): Array<NewsDetailsPayload?> {
          return arrayOfNulls(size)
       }
    }
}
