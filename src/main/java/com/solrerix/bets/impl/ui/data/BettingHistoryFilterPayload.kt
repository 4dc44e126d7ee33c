/*
 * Carries the chosen bet-type filter and a picker flag to the betting-history screen, writing both
 * to a Parcel and rebuilding them through Creator.
 */
package com.solrerix.bets.impl.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class BettingHistoryFilterPayload(
    val selectedFilter: BetTypeFilterVO,
    val isPicker: Boolean
) : BaseScreenPayload(ScreenKind.HISTORY_BETS) {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Order matters: createFromParcel reads the filter first, then the flag as an int where
        // any non-zero value means true.
        out.writeSerializable(selectedFilter)
        out.writeInt(if (isPicker) 1 else 0)
    }

    class Creator : Parcelable.Creator<BettingHistoryFilterPayload> {
        override fun createFromParcel(parcel: Parcel): BettingHistoryFilterPayload {
            return BettingHistoryFilterPayload(
                selectedFilter = parcel.readSerializable() as BetTypeFilterVO,
                isPicker = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<out BettingHistoryFilterPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BettingHistoryFilterPayload> = Creator()
    }
}
