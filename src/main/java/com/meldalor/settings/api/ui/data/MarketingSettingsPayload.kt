/*
 * Stateless payload that selects the marketing settings screen kind; it travels through a Parcel
 * as a single int marker that writeToParcel writes and the Creator skips.
 */
package com.meldalor.settings.api.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class MarketingSettingsPayload : BaseScreenPayload(ScreenKind.MARKETING_SETTINGS) {

    class Creator : Parcelable.Creator<MarketingSettingsPayload> {
        override fun createFromParcel(parcel: Parcel): MarketingSettingsPayload {
            // Skip the marker written by writeToParcel; the payload has no state.
            parcel.readInt()
            return MarketingSettingsPayload()
        }

        override fun newArray(size: Int): Array<MarketingSettingsPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a real static field, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MarketingSettingsPayload> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The value is never read back, but createFromParcel consumes exactly this one int, so
            // both sides must change together.
            writeInt(1)
        }
    }
}
