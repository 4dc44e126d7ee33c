/*
 * Carries no data: writeToParcel writes the marker 1, and CREATOR rebuilds a fresh payload only
 * when it reads a nonzero int.
 */
package com.meldalor.cart.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.navigation.android.screen.BaseScreenPayload

class CouponHistoryPayload : BaseScreenPayload() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CouponHistoryPayload?> {
            override fun createFromParcel(parcel: Parcel): CouponHistoryPayload? {
                val value = parcel.readInt()

                // A parcel holding 0 yields null instead of a payload, which is why the Creator is
                // typed with a nullable result.
                return if (value != 0) CouponHistoryPayload() else null
            }

            override fun newArray(size: Int): Array<CouponHistoryPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
