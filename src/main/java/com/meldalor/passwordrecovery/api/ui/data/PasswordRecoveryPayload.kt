/*
 * Carries the password-recovery screen's one flag. It writes the flag to a Parcel as a single int,
 * and CREATOR reads that int back into a new payload.
 */
package com.meldalor.passwordrecovery.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

data class PasswordRecoveryPayload(val isTriggeredByMandatoryChange: Boolean = false): BaseScreenPayload(ScreenKind.PASSWORD_RECOVERY) {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Boolean is stored as an int, 1 for true and 0 for false.
        out.writeInt(if (isTriggeredByMandatoryChange) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PasswordRecoveryPayload> = object : Parcelable.Creator<PasswordRecoveryPayload> {
            override fun createFromParcel(parcel: Parcel): PasswordRecoveryPayload {
                // This must read exactly what writeToParcel wrote; any non-zero int gives true.
                return PasswordRecoveryPayload(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<PasswordRecoveryPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
