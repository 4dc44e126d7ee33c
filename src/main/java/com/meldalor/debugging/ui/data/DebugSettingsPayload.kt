/*
 * Parcelable payload for the debug settings screen that carries no data. writeToParcel writes one
 * marker int, and the Creator reads that marker back to rebuild an empty payload.
 */
package com.meldalor.debugging.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.navigation.android.screen.BaseScreenPayload

class DebugSettingsPayload : BaseScreenPayload() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DebugSettingsPayload> = DebugSettingsPayload.Creator()
    }

    class Creator: Parcelable.Creator<DebugSettingsPayload> {

        override fun newArray(size: Int): Array<DebugSettingsPayload?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): DebugSettingsPayload? {
            // A marker of 0 yields null; any other value, such as the 1 written below, yields a
            // fresh payload.
            return when (source.readInt()) {
                0 -> null
                else -> {
                    DebugSettingsPayload()
                }
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Must stay in step with createFromParcel, because writing 0 here would make the payload
        // unparcel as null.
        parcel.writeInt(1)
    }
}
