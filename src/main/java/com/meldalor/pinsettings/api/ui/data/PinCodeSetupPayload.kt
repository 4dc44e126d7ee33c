/*
 * Carries the mode of the PIN_CODE_SETUP screen (change or create) and whether user inactivity led
 * to it. The screen passes it through a Parcel: writeToParcel writes the enum name and then the
 * flag as an int, and CREATOR reads them back in the same order.
 */
package com.meldalor.pinsettings.api.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class PinCodeSetupPayload(
    val type: Type,
    val isCausedByUserInactivity: Boolean = false,
) : BaseScreenPayload(ScreenKind.PIN_CODE_SETUP) {

    enum class Type {
        CHANGE_PIN,
        CREATE_PIN,
    }

    /**
     * Field order must match createFromParcel. The enum is stored by name, so renaming a constant
     * makes valueOf fail on parcels written earlier.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeInt(if (isCausedByUserInactivity) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PinCodeSetupPayload> = object : Parcelable.Creator<PinCodeSetupPayload> {

            // readString()!! throws if no string is present, and valueOf throws
            // IllegalArgumentException for a name that is not a Type constant.
            override fun createFromParcel(source: Parcel): PinCodeSetupPayload {
                return PinCodeSetupPayload(
                    Type.valueOf(source.readString()!!),
                    source.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<PinCodeSetupPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
