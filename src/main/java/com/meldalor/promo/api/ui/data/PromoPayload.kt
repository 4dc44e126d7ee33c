/*
 * Promo screen payload that carries no data of its own; it writes one int marker to the parcel,
 * and its Creator reads that int back before building a fresh instance.
 */
package com.meldalor.promo.api.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class PromoPayload : BaseScreenPayload(ScreenKind.PROMO) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<PromoPayload> {
        override fun createFromParcel(parcel: Parcel): PromoPayload {
            // Reading the int keeps the parcel position in step with what writeToParcel wrote.
            parcel.readInt()
            return PromoPayload()
        }

        override fun newArray(size: Int): Array<PromoPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, where the Android Parcelable mechanism looks for
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PromoPayload> = Creator()
    }
}
