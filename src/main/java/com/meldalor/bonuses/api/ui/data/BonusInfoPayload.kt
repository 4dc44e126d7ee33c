/*
 * Navigation payload for the bonus info screen that carries a reward id and an activation flag,
 * and round-trips both through a Parcel.
 */
package com.meldalor.bonuses.api.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class BonusInfoPayload(
    val rewardId: String,
    val isActivationAvailable: Boolean = true
) : BaseScreenPayload(screenName = ScreenKind.BONUS_INFO) {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BonusInfoPayload> = Creator()
    }

    /**
     * Writes rewardId and then the flag, and createFromParcel must read them back in this same
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(rewardId)
        // The flag is stored as 1 or 0, and createFromParcel treats any non-zero int as true.
        out.writeInt(if (isActivationAvailable) 1 else 0)
    }

    class Creator : Parcelable.Creator<BonusInfoPayload> {

        override fun createFromParcel(parcel: Parcel): BonusInfoPayload {
            return BonusInfoPayload(
                rewardId = parcel.readString()!!,
                isActivationAvailable = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BonusInfoPayload?> {
            return arrayOfNulls(size)
        }
    }
}
