/*
 * Carries the deposit settings screen flags as a parcelable payload tagged with
 * ScreenKind.DEPOSIT_SETTINGS.
 */
package com.meldalor.paymentsettings.api.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class DepositSettingsPayload(
    val isCardsOperationsAvailable: Boolean,
    val isFromWithdrawal: Boolean = false,
) : BaseScreenPayload(ScreenKind.DEPOSIT_SETTINGS) {

    companion object CREATOR : Parcelable.Creator<DepositSettingsPayload> {
        /**
         * Reads the flags in write order; any nonzero Int becomes true.
         */
        override fun createFromParcel(parcel: Parcel) = DepositSettingsPayload(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<DepositSettingsPayload?> = arrayOfNulls(size)
    }

    /**
     * Each flag becomes 1 or 0; swapping these two writes would swap the flags when read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isCardsOperationsAvailable) 1 else 0)
        parcel.writeInt(if (isFromWithdrawal) 1 else 0)
    }
}
