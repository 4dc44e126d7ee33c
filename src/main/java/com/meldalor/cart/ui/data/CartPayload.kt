/*
 * Passes an optional starting cart page through a Parcel: writeToParcel stores it as one
 * Serializable value and CREATOR reads that value back, so a null page survives the round trip.
 */
package com.meldalor.cart.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.cart.ui.view.internal.CartPage
import com.meldalor.navigation.android.screen.BaseScreenPayload

class CartPayload(
    val defaultPage: CartPage? = null
) : BaseScreenPayload() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(defaultPage)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CartPayload> {
            // Reads exactly the single value writeToParcel wrote; the reads must match the writes
            // in order.
            override fun createFromParcel(parcel: Parcel): CartPayload =
                CartPayload(
                    defaultPage = parcel.readSerializable() as CartPage?
                )

            override fun newArray(size: Int): Array<CartPayload?> = arrayOfNulls(size)
        }
    }
}
