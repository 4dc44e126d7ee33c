/*
 * A navigation payload that opens outcomes either by a drawing number or by an autobet coupon;
 * each factory sets one and leaves the other null. The nullable Long is written as a presence int,
 * then the value only when it is present, and the coupon is written as a Serializable that may be
 * null.
 */
package com.meldalor.superexpress.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.navigation.android.screen.BaseScreenPayload
import com.meldalor.sdk.superexpress.model.SuperexpressAutobetCoupon

class SuperexpressOutcomesPayload(
        val drawingNumber: Long?,
        val autobetCoupon: SuperexpressAutobetCoupon?
) : BaseScreenPayload() {

    companion object {

        fun byDrawingId(drawingId: Long): SuperexpressOutcomesPayload =
                SuperexpressOutcomesPayload(drawingId, null)

        fun byAutobetCoupon(autobetCoupon: SuperexpressAutobetCoupon): SuperexpressOutcomesPayload =
                SuperexpressOutcomesPayload(null, autobetCoupon)

        @JvmField
        val CREATOR = object : Parcelable.Creator<SuperexpressOutcomesPayload> {
            override fun createFromParcel(source: Parcel): SuperexpressOutcomesPayload {
                // Arguments are evaluated left to right, which matches the write order: the flag,
                // the optional long, then the coupon.
                return SuperexpressOutcomesPayload(
                        if (source.readInt() != 0) source.readLong() else null,
                        source.readSerializable() as SuperexpressAutobetCoupon?)
            }

            override fun newArray(size: Int): Array<out SuperexpressOutcomesPayload?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, drawingNumber 42 writes 1 then 42, while null writes just 0, so the reader
        // skips readLong.
        if (drawingNumber != null) {
            dest.writeInt(1)
            dest.writeLong(drawingNumber)
        } else {
            dest.writeInt(0)
        }
        dest.writeSerializable(autobetCoupon)
    }
}
