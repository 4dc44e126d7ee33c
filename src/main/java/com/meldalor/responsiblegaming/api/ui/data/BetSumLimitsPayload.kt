/*
 * Hands the bet-sum-limits screen kind to the navigation base payload and carries no data of its
 * own; it parcels as one int, which the Creator reads and drops before building a fresh instance.
 */
package com.meldalor.responsiblegaming.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class BetSumLimitsPayload() : BaseScreenPayload(ScreenKind.RESPONSIBLE_GAMING_BET_SUM_LIMITS) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The fixed int keeps reads aligned with writes, so both sides must stay one int.
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<BetSumLimitsPayload> {
        override fun createFromParcel(parcel: Parcel): BetSumLimitsPayload {
            parcel.readInt()
            return BetSumLimitsPayload()
        }
        override fun newArray(size: Int) = arrayOfNulls<BetSumLimitsPayload?>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BetSumLimitsPayload> = Creator()
    }
}
