/*
 * Navigation payload for the availability periods settings screen. It tells the screen which of
 * three modes to open in.
 */
package com.meldalor.availabilityperiods.impl.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class AvailabilityPeriodsSettingsPayload(
    val type: Type
) : BaseScreenPayload(
    screenName = ScreenKind.RESPONSIBLE_GAMING_AVAILABILITY_PERIODS_SETTINGS
) {

    enum class Type {
        ADD_NEW,
        EDIT_CURRENT_PERIODS,
        EDIT_NEXT_PERIODS
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Only the enum name is written, and createFromParcel rebuilds it with valueOf.
            // Renaming a constant therefore breaks restoring parcels written under the old name.
            writeString(type.name)
        }
    }

    class Creator : Parcelable.Creator<AvailabilityPeriodsSettingsPayload> {

        override fun createFromParcel(parcel: Parcel): AvailabilityPeriodsSettingsPayload {
            with(parcel) {
                return AvailabilityPeriodsSettingsPayload(
                    type = Type.valueOf(readString()!!)
                )
            }
        }

        override fun newArray(size: Int): Array<AvailabilityPeriodsSettingsPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailabilityPeriodsSettingsPayload> = Creator()
    }
}
