/*
 * Navigation payload for the debug settings screen, bound to ScreenKind.DEBUG_SETTINGS through its
 * base class and holding no fields of its own; it parcels as one int that the creator reads back.
 */
package com.meldalor.debugsettings.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class DebugSettingsPayload : BaseScreenPayload(ScreenKind.DEBUG_SETTINGS) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DebugSettingsPayload> = object : Parcelable.Creator<DebugSettingsPayload> {
            override fun newArray(size: Int): Array<DebugSettingsPayload?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): DebugSettingsPayload {
                // Reads the single int that writeToParcel writes, so reads and writes stay in
                // step; the value is discarded and a new empty payload is returned.
                parcel.readInt()
                return DebugSettingsPayload()
            }
        }
    }
}
