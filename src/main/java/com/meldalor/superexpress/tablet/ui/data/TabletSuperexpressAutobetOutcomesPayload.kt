/*
 * Screen payload that carries an autobet coupon through a Parcel using Java serialization.
 * writeToParcel writes the coupon as its only value, and CREATOR reads that value back and casts
 * it.
 */
package com.meldalor.superexpress.tablet.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.navigation.android.screen.BaseScreenPayload
import com.meldalor.sdk.superexpress.model.SuperexpressAutobetCoupon

class TabletSuperexpressAutobetOutcomesPayload(
        val coupon: SuperexpressAutobetCoupon
) : BaseScreenPayload() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(coupon)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TabletSuperexpressAutobetOutcomesPayload> {

            override fun createFromParcel(parcel: Parcel): TabletSuperexpressAutobetOutcomesPayload {
                // A null or differently typed value in the parcel makes this non-null cast throw.
                val coupon = parcel.readSerializable() as SuperexpressAutobetCoupon
                return TabletSuperexpressAutobetOutcomesPayload(coupon)
            }

            override fun newArray(size: Int): Array<TabletSuperexpressAutobetOutcomesPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
