/*
 * Parcelable payload for the lottery screen with no fields of its own. The parcel holds a single
 * int, and every read returns a new empty instance.
 */
package com.meldalor.lottery.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class WebLotteryPayload : BaseScreenPayload(ScreenKind.LOTTERY) {

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<WebLotteryPayload> {
        override fun createFromParcel(parcel: Parcel): WebLotteryPayload {
            // Consumes the int that writeToParcel wrote, so the parcel position matches what was
            // written.
            parcel.readInt()
            return WebLotteryPayload()
        }

        override fun newArray(size: Int): Array<WebLotteryPayload?> {
            return arrayOfNulls(size)
        }
    }
}
