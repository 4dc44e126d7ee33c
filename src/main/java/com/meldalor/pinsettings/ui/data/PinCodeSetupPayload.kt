/*
 * Holds the PIN setup mode, change or create, as a screen payload. It writes the enum constant's
 * name to a parcel and restores it with valueOf when the parcel is read.
 */
package com.meldalor.pinsettings.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.navigation.android.screen.BaseScreenPayload

class PinCodeSetupPayload(
    val type: Type
) : BaseScreenPayload() {

    enum class Type {
        CHANGE_PIN,
        CREATE_PIN
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the name is written, so renaming or removing a constant makes valueOf throw on a
        // parcel that holds the old name.
        parcel.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PinCodeSetupPayload> = object : Parcelable.Creator<PinCodeSetupPayload> {
            override fun createFromParcel(parcel: Parcel) =
                PinCodeSetupPayload(Type.valueOf(parcel.readString()))

            override fun newArray(size: Int) = arrayOfNulls<PinCodeSetupPayload>(size)
        }
    }
}
