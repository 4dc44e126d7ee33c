/*
 * A screen payload that carries no fields; only a presence marker passes through the parcel.
 */
package com.meldalor.betting.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.navigation.android.screen.BaseScreenPayload

class BetSellSettingsPayload: BaseScreenPayload() {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BetSellSettingsPayload?> {
            override fun createFromParcel(`in`: Parcel): BetSellSettingsPayload? {
                // writeToParcel always writes 1, so a nonzero marker gives a new empty instance
                // and zero gives null.
                return if (`in`.readInt() != 0) BetSellSettingsPayload() else null
            }

            override fun newArray(size: Int): Array<BetSellSettingsPayload?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
