/*
 * Screen payload for the bets/operations/withdrawals screen. It carries no fields, only tags
 * itself with ScreenKind.HISTORY, and is parcelled as a single int.
 */
package com.solrerix.betsoperationswithdrawal.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class BetsOperationsWithdrawalPayload() : BaseScreenPayload(ScreenKind.HISTORY) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The only thing written is one int, so the parcel format is exactly four bytes of marker.
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<BetsOperationsWithdrawalPayload> {
        override fun createFromParcel(parcel: Parcel): BetsOperationsWithdrawalPayload {
            // Reads the int back so that reading consumes exactly what writeToParcel wrote before
            // a fresh, field-less instance is returned.
            parcel.readInt()
            return BetsOperationsWithdrawalPayload()
        }

        override fun newArray(size: Int): Array<BetsOperationsWithdrawalPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BetsOperationsWithdrawalPayload> = Creator()
    }
}
