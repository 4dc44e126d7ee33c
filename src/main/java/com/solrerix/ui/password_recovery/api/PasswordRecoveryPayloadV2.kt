/*
 * Carries the password recovery screen's arguments through a Parcel: a flag for a mandatory
 * password change and the screen kind, which is also passed up to BaseScreenPayload. writeToParcel
 * and CREATOR must keep the same field order.
 */
package com.solrerix.ui.password_recovery.api

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

data class PasswordRecoveryPayloadV2(
    val isTriggeredByMandatoryChange: Boolean = false,
    val screenKind: ScreenKind = ScreenKind.PASSWORD_RECOVERY
) : BaseScreenPayload(screenKind), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean is written as the int 1 or 0, and createFromParcel reads any nonzero value
        // as true.
        parcel.writeInt(if (isTriggeredByMandatoryChange) 1 else 0)
        parcel.writeString(screenKind.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PasswordRecoveryPayloadV2> =
            object : Parcelable.Creator<PasswordRecoveryPayloadV2> {

                override fun createFromParcel(source: Parcel): PasswordRecoveryPayloadV2 =
                    PasswordRecoveryPayloadV2(
                        source.readInt() != 0,
                        ScreenKind.valueOf(source.readString()!!)
                    )

                override fun newArray(size: Int): Array<PasswordRecoveryPayloadV2?> =
                    arrayOfNulls(size)
            }
    }
}
