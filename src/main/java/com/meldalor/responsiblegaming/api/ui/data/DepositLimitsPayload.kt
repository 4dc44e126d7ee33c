/*
 * Carries whether the deposit-limits screen is mandatory, encoding the flag as one int in the
 * parcel. The Creator reads that int back into a new payload of the same fixed screen kind.
 */
package com.meldalor.responsiblegaming.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class DepositLimitsPayload(
    val isMandatory: Boolean = false,
) : BaseScreenPayload(ScreenKind.RESPONSIBLE_GAMING_DEPOSIT_LIMITS) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written as 1 or 0. Reading treats any nonzero value as true.
        parcel.writeInt(if (isMandatory) 1 else 0)
    }

    class Creator : Parcelable.Creator<DepositLimitsPayload> {
        override fun createFromParcel(parcel: Parcel) = DepositLimitsPayload(
                isMandatory = parcel.readInt() != 0
        )
        override fun newArray(size: Int) = arrayOfNulls<DepositLimitsPayload?>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DepositLimitsPayload> = Creator()
    }
}
