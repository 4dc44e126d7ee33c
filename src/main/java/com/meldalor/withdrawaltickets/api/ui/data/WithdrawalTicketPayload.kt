/*
 * Carries a withdrawal ticket id between screens as a Parcelable payload tagged WITHDRAWAL_TICKET.
 * writeToParcel stores the id, and CREATOR reads it back to rebuild the payload.
 */
package com.meldalor.withdrawaltickets.api.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class WithdrawalTicketPayload(val ticketId: Long) : BaseScreenPayload(ScreenKind.WITHDRAWAL_TICKET) {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id is the only value written, so createFromParcel must read exactly one long to stay
        // in step.
        parcel.writeLong(ticketId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WithdrawalTicketPayload> {
            override fun createFromParcel(parcel: Parcel): WithdrawalTicketPayload {
                return WithdrawalTicketPayload(parcel.readLong())
            }

            override fun newArray(size: Int): Array<WithdrawalTicketPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
