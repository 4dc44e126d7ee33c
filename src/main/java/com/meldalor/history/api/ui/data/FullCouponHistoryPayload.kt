/*
 * Parcelable payload for the MY_BETS_HISTORY screen that holds no fields; one int is written and
 * read back only to keep the parcel's write and read sides paired.
 */
package com.meldalor.history.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class FullCouponHistoryPayload : BaseScreenPayload(ScreenKind.MY_BETS_HISTORY) {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FullCouponHistoryPayload> = object : Parcelable.Creator<FullCouponHistoryPayload> {

            override fun createFromParcel(parcel: Parcel): FullCouponHistoryPayload {
                // Reads and discards the int from writeToParcel, so the read and write sides
                // consume the same bytes.
                parcel.readInt()
                return FullCouponHistoryPayload()
            }

            override fun newArray(size: Int) = arrayOfNulls<FullCouponHistoryPayload>(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
