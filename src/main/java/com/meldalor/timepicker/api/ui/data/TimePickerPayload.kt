/*
 * Screen payload carrying the hour limit for the time picker, parcelled by hand: writeToParcel
 * writes maxHours as a single int and Creator reads that one int back.
 */
package com.meldalor.timepicker.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class TimePickerPayload(val maxHours: Int) : BaseScreenPayload(screenName = ScreenKind.TIME_PICKER) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimePickerPayload> = Creator()
    }

    class Creator : Parcelable.Creator<TimePickerPayload> {
        override fun createFromParcel(parcel: Parcel): TimePickerPayload {
            return TimePickerPayload(maxHours = parcel.readInt())
        }

        override fun newArray(size: Int): Array<TimePickerPayload?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(maxHours)
    }
}
