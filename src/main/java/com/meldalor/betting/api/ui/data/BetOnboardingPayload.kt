/*
 * Navigation payload for the bet onboarding screen that holds no data. Parceling writes one int,
 * and the creator reads that int, ignores it and builds a new instance, so the read and the write
 * must stay paired.
 */
package com.meldalor.betting.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class BetOnboardingPayload : BaseScreenPayload(ScreenKind.ONBOARDING_BET) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<BetOnboardingPayload> {

        override fun createFromParcel(parcel: Parcel): BetOnboardingPayload {
            // The value is discarded, but reading it keeps the parcel position in step with what
            // writeToParcel wrote.
            parcel.readInt()
            return BetOnboardingPayload()
        }

        override fun newArray(size: Int): Array<BetOnboardingPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR = Creator()
    }
}
