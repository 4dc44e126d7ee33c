/*
 * Holds the source of a bet for analytics and implements Parcelable so the value can be written to
 * and read from an Android Parcel.
 */
package com.meldalor.betting2.domain.data

import android.os.Parcel
import android.os.Parcelable

data class BetAnalyticsInfo(
    val source: BetSource
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BetAnalyticsInfo> = object : Parcelable.Creator<BetAnalyticsInfo> {
            override fun createFromParcel(parcel: Parcel) = BetAnalyticsInfo(parcel)
            override fun newArray(size: Int): Array<BetAnalyticsInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * If the parcel yields a null source, this falls back to BetSource.Unknown rather than
     * failing.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable<BetSource>(BetSource::class.java.classLoader)
        ?: BetSource.Unknown)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only source is written, so the parcel constructor reads back exactly this one value.
        parcel.writeParcelable(source, 0)
    }

    override fun describeContents() = 0
}
