/*
 * Carries the password recovery screen's single flag, whether a mandatory password change started
 * it, through a Parcel and back.
 */
package com.meldalor.process.passwordrecovery.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.navigation.android.screen.BaseScreenPayload

data class PasswordRecoveryPayload(
    val isTriggeredByMandatoryChange: Boolean = false
): BaseScreenPayload() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored as an int: 1 for true, 0 for false; createFromParcel reads any nonzero value as
        // true.
        parcel.writeInt(if (isTriggeredByMandatoryChange) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PasswordRecoveryPayload> = object : Parcelable.Creator<PasswordRecoveryPayload> {
            override fun createFromParcel(parcel: Parcel) = PasswordRecoveryPayload(parcel.readInt() != 0)

            override fun newArray(size: Int) = Array<PasswordRecoveryPayload?>(size, { null })
        }
    }
}
