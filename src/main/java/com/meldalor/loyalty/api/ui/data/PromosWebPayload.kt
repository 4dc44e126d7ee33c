/*
 * Carries an optional promo id for the promo web screen and parcels it as a single nullable
 * string. Creator reads that one string back, so a null id round-trips as null.
 */
package com.meldalor.loyalty.api.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class PromosWebPayload(val promoID: String?) : BaseScreenPayload(ScreenKind.PROMO_WEB) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promoID)
    }

    class Creator : Parcelable.Creator<PromosWebPayload> {
        override fun createFromParcel(parcel: Parcel) = PromosWebPayload(
            parcel.readString()
        )

        override fun newArray(size: Int): Array<PromosWebPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
