/*
 * Carries an optional integer as a navigator screen payload and round-trips it through an Android
 * Parcel. writeToParcel writes a 0/1 presence int and then the value only when it is present.
 * Creator.createFromParcel reads that int and reads the value only if the int is nonzero, so both
 * sides must keep the same order. CREATOR exposes a Creator instance under the name Android's
 * Parcelable lookup uses.
 */
package com.meldalor.process.passwordchange.ui.view.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.navigation.android.screen.BaseScreenPayload

/**
 *  Payload for the platform navigator to handle the password change process creation screen.
 */
class PasswordChangeCreateProcessPayload(
    val devPrototypeValue: Int?
) : BaseScreenPayload() {

    class Creator : Parcelable.Creator<PasswordChangeCreateProcessPayload> {
        override fun newArray(size: Int): Array<PasswordChangeCreateProcessPayload?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): PasswordChangeCreateProcessPayload {
            // Any nonzero flag means a value follows: a parcel holding 1, 42 yields 42, while 0
            // yields null and nothing more is read.
            val hasValue = source.readInt()
            return PasswordChangeCreateProcessPayload(
                devPrototypeValue =
                if (hasValue == 0) {
                    null
                } else {
                    source.readInt()
                }
            )
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A presence flag is written before the nullable value.
        if (devPrototypeValue != null) {
            dest.writeInt(1)
            dest.writeInt(devPrototypeValue)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PasswordChangeCreateProcessPayload> =
            PasswordChangeCreateProcessPayload.Creator()
    }
}
