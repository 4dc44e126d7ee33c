/*
 * Parcelable carrier for a single BetSource, written as a nested parcelable and restored through
 * the Parcel constructor that CREATOR calls.
 */
package com.meldalor.coupon.api.domain.data

import android.os.Parcel
import android.os.Parcelable

data class BetAnalyticsInfo(
    val source: BetSource
) : Parcelable {

    /**
     * A missing or null source is restored as BetSource.Unknown rather than failing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<BetSource>(BetSource::class.java.classLoader) ?: BetSource.Unknown
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(source, 0)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BetAnalyticsInfo> = object : Parcelable.Creator<BetAnalyticsInfo> {
            override fun createFromParcel(parcel: Parcel): BetAnalyticsInfo = BetAnalyticsInfo(parcel)

            override fun newArray(size: Int): Array<BetAnalyticsInfo?> = arrayOfNulls(size)
        }
    }
}
