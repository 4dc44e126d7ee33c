/*
 * Makes four filter values Parcelable by writing each constant's name and restoring it with
 * valueOf.
 */
package com.meldalor.history.domain

import android.os.Parcel
import android.os.Parcelable

enum class CouponHistoryFilterPayload : Parcelable {
    IN_GAME, FOR_SALE, CALCULATED, SUBSCRIBED;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CouponHistoryFilterPayload> {
        /**
         * Fails with an exception if the parcel holds null or a name that matches no constant.
         */
        override fun createFromParcel(parcel: Parcel): CouponHistoryFilterPayload =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<CouponHistoryFilterPayload?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, where Android looks for a Parcelable creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CouponHistoryFilterPayload> = Creator()
    }
}
