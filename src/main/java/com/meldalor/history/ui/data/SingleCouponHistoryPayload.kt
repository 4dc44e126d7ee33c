/*
 * Wraps one coupon's marker string as a screen payload, writing it to a Parcel and rebuilding it
 * through CREATOR from that single string.
 */
package com.meldalor.history.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.navigation.android.screen.BaseScreenPayload

class SingleCouponHistoryPayload(val marker: String) : BaseScreenPayload() {

    companion object CREATOR : Parcelable.Creator<SingleCouponHistoryPayload> {
        /**
         * The non-null assertion makes a parcel holding a null string throw instead of producing a
         * payload.
         */
        override fun createFromParcel(parcel: Parcel) = SingleCouponHistoryPayload(
            marker = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<SingleCouponHistoryPayload?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(marker)
    }
}
