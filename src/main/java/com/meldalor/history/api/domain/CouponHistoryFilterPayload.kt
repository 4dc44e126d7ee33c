/*
 * Lists the filters for the coupon history and lets one travel in a Parcel. Each value is written
 * as its constant name and read back with valueOf, so renaming a constant breaks reading parcels
 * written earlier.
 */
package com.meldalor.history.api.domain

import android.os.Parcel
import android.os.Parcelable

enum class CouponHistoryFilterPayload : Parcelable {
    ALL,
    IN_GAME,
    FOR_SALE,
    CALCULATED,
    SUBSCRIBED;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<CouponHistoryFilterPayload> {
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString().orEmpty())

        override fun newArray(size: Int) = arrayOfNulls<CouponHistoryFilterPayload>(size)
    }
}
