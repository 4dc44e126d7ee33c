/*
 * Stateless payload for the settings screen kind that parcels as a single int marker, which
 * createFromParcel reads and discards before building a new instance.
 */
package com.meldalor.settings.api.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class SettingsPayload : BaseScreenPayload(ScreenKind.SETTINGS) {

    class Creator : Parcelable.Creator<SettingsPayload> {
        override fun createFromParcel(parcel: Parcel): SettingsPayload {
            // Skip the marker written by writeToParcel; the payload has no state.
            parcel.readInt()
            return SettingsPayload()
        }

        override fun newArray(size: Int): Array<SettingsPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Static via JvmField so the Android framework can find the Creator when it rebuilds this
         * payload from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SettingsPayload> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Writes the marker that the Creator reads, keeping the read and write counts equal.
            writeInt(1)
        }
    }
}
