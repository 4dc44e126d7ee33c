/*
 * Carries the PIN_LOCK screen's mode (enter, or disable the PIN) and whether user inactivity led
 * to it. It is written to a Parcel as the enum name followed by an int flag, and CREATOR reads the
 * two back in that order.
 */
package com.meldalor.pinsettings.api.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class PinLockPayload(
    val type: Type,
    val isCausedByUserInactivity: Boolean = false,
) : BaseScreenPayload(ScreenKind.PIN_LOCK) {

    enum class Type {
        ENTER,
        DISABLE_PIN
    }

    /**
     * Must stay in step with createFromParcel. Any non-zero int reads back as true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeInt(if (isCausedByUserInactivity) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PinLockPayload> = object : Parcelable.Creator<PinLockPayload> {

            // Throws if the string is missing or is not the name of a Type constant.
            override fun createFromParcel(source: Parcel): PinLockPayload {
                return PinLockPayload(
                    Type.valueOf(source.readString()!!),
                    source.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<PinLockPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
