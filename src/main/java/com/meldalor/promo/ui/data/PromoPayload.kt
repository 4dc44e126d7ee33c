/*
 * Parcels a PromoPayload, which holds no fields, as one int marker. The nested Creator reads that
 * marker back and is exposed as the static CREATOR field Android looks up.
 */
package com.meldalor.promo.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.navigation.android.screen.BaseScreenPayload

class PromoPayload : BaseScreenPayload() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<PromoPayload> {
        override fun createFromParcel(parcel: Parcel): PromoPayload? {
            // A marker of 0 yields null, and any other value yields a fresh payload.
            return if (parcel.readInt() == 0) null else PromoPayload()
        }

        override fun newArray(size: Int): Array<PromoPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PromoPayload> = Creator()
    }
}
