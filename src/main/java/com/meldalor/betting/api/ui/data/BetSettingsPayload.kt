/*
 * Navigation payload for the bet settings screen with two attention flags, both false by default.
 * Each flag is parceled as an int, 1 for true and 0 for false, and the creator reads the ints back
 * in the same order, treating any non-zero value as true.
 */
package com.meldalor.betting.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class BetSettingsPayload(
    val shouldAttractAttentionToFavoriteBets: Boolean = false,
    val shouldAttractAttentionToGoldBet: Boolean = false
) : BaseScreenPayload(ScreenKind.BET_SETTINGS) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (shouldAttractAttentionToFavoriteBets) 1 else 0)
        parcel.writeInt(if (shouldAttractAttentionToGoldBet) 1 else 0)
    }

    class Creator : Parcelable.Creator<BetSettingsPayload> {

        override fun createFromParcel(parcel: Parcel): BetSettingsPayload {
            // Kotlin evaluates arguments left to right, so the first readInt fills the
            // favorite-bets flag and the second fills the gold-bet flag, matching the write order;
            // swapping either side would swap the flags.
            return BetSettingsPayload(parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<BetSettingsPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR = Creator()
    }
}
