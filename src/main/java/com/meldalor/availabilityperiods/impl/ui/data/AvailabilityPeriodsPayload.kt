/*
 * Navigation payload for the availability periods screen. It carries no data, so parceling writes
 * one placeholder int and reading consumes it.
 */
package com.meldalor.availabilityperiods.impl.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class AvailabilityPeriodsPayload : BaseScreenPayload(
    screenName = ScreenKind.RESPONSIBLE_GAMING_AVAILABILITY_PERIODS
) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<AvailabilityPeriodsPayload> {

        override fun createFromParcel(parcel: Parcel): AvailabilityPeriodsPayload {
            // Reads the int that writeToParcel wrote, which keeps the parcel position in step. The
            // value itself is ignored.
            parcel.readInt().let {}
            return AvailabilityPeriodsPayload()
        }

        override fun newArray(size: Int): Array<AvailabilityPeriodsPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailabilityPeriodsPayload> = Creator()
    }
}
