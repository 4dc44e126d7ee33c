/*
 * Parcelable navigation payload carrying the hour limit for the time picker.
 */
package com.meldalor.timepicker.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.navigation.android.screen.BaseScreenPayload

class TimePickerPayload(val maxHours: Int) : BaseScreenPayload() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes exactly one int; createFromParcel must read that same single int back, so any new
        // field has to be written and read in the same order in both places.
        parcel.writeInt(maxHours)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimePickerPayload> {
            override fun createFromParcel(parcel: Parcel) = TimePickerPayload(parcel.readInt())
            override fun newArray(size: Int) = arrayOfNulls<TimePickerPayload>(size)
        }
    }
}
