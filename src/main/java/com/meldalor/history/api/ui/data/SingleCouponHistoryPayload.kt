/*
 * Parcelable payload for the MY_BETS_HISTORY screen that carries one coupon marker string;
 * writeToParcel stores it and CREATOR rebuilds the payload from that same string.
 */
package com.meldalor.history.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class SingleCouponHistoryPayload(val marker: String) : BaseScreenPayload(ScreenKind.MY_BETS_HISTORY) {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SingleCouponHistoryPayload> = object : Parcelable.Creator<SingleCouponHistoryPayload> {

            // The !! throws a NullPointerException if the parcel holds a null string at this
            // position, because marker is non-null.
            override fun createFromParcel(parcel: Parcel) = SingleCouponHistoryPayload(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<SingleCouponHistoryPayload>(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(marker)
    }
}
