/*
 * Screen payload carrying an optional coupon segment through a Parcel; Creator rebuilds it by
 * reading back the single string that writeToParcel writes.
 */
package com.meldalor.top.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.navigation.android.screen.BaseScreenPayload

class TopPayload(
    val couponSegment: String? = null
) : BaseScreenPayload() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponSegment)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TopPayload> = Creator()
    }

    class Creator : Parcelable.Creator<TopPayload> {
        /**
         * A null segment survives the round trip, since writeString and readString both handle
         * null.
         */
        override fun createFromParcel(parcel: Parcel) = TopPayload(parcel.readString())
        override fun newArray(size: Int): Array<TopPayload?> = arrayOfNulls(size)
    }
}
